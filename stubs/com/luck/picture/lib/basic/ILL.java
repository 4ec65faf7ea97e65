package com.luck.picture.lib.basic;

import android.content.Context;

import com.luck.picture.lib.Ilil.u4e28iIu4e28u4e28LLl;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Thin entry under the names the app calls, handing on to the real PictureSelector: ILil(int) openGallery,
 * I丨L setMaxSelectNum, ILil(boolean) isDisplayCamera, I1I setImageEngine, IL1Iii(listener) forResult.
 */
public class ILL {
    private final PictureSelector selector;
    private PictureSelectionModel model;

    private ILL(PictureSelector selector) {
        this.selector = selector;
    }

    public static ILL IL1Iii(Context context) {
        return new ILL(PictureSelector.create(context));
    }

    public ILL ILil(int mimeType) {
        model = selector.openGallery(mimeType);
        return this;
    }

    public ILL I丨L(int max) {
        model.setMaxSelectNum(max);
        return this;
    }

    public ILL ILil(boolean displayCamera) {
        model.isDisplayCamera(displayCamera);
        return this;
    }

    public ILL I1I(ImageEngine engine) {
        model.setImageEngine(engine);
        return this;
    }

    public void IL1Iii(u4e28iIu4e28u4e28LLl<LocalMedia> listener) {
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                listener.IL1Iii(result);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }
}
