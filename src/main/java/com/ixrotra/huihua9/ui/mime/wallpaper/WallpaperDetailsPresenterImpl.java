/*
 * Downloads a wallpaper's raw bytes for the details screen. loadWallpaper shows the view's loading
 * dialog, sends api.get(imgUrl) through request, and on success passes the response body's byte
 * stream to getBitmapSuccess.
 */
package com.ixrotra.huihua9.ui.mime.wallpaper;

import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.http.ApiException;
import com.viterbi.common.http.BaseObserver;

import okhttp3.ResponseBody;

public class WallpaperDetailsPresenterImpl extends BasePresenterImpl<WallpaperDetailsView> implements WallpaperDetailsPresenter {

    public WallpaperDetailsPresenterImpl(WallpaperDetailsView view) {
        super(view);
    }

    @Override
    public void loadWallpaper(String imgUrl) {
        // 显示加载对话框
        view.showLoadingDialog();
        // 发起联网请求
        request(api.get(imgUrl), new BaseObserver<ResponseBody>() {
            @Override
            public void onFailure(ApiException responeThrowable) {
                // Failures go only to the base observer and getBitmapSuccess is not called, so the
                // view's bitmap stays null.
                super.onFailure(responeThrowable);
            }

            @Override
            public void onSuccess(ResponseBody bitmapBody) {
                // 请求成功
                WallpaperDetailsPresenterImpl.this.view.getBitmapSuccess(bitmapBody.byteStream());
            }
        });
    }
}
