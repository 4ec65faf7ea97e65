/*
 * Binds each ImageEntity row of a recycler list by having Glide load its imgUrl into the row's
 * iv_image view.
 */
package com.ixrotra.huihua9.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lgzkmbg.jhm.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.ixrotra.huihua9.entitys.ImageEntity;

import java.util.List;

public class ImageAdapter extends BaseRecylerAdapter<ImageEntity> {
    public ImageAdapter(Context context, List<ImageEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(View itemView, ImageEntity item) {
        // The layout passed as layoutId must contain iv_image; otherwise the lookup returns null
        // and Glide has no view to load into.
        Glide.with(context).load(item.getImgUrl()).into((ImageView) itemView.findViewById(R.id.iv_image));
    }
}
