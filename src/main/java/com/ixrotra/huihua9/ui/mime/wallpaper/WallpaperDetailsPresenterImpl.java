package com.ixrotra.huihua9.ui.mime.wallpaper;

import com.viterbi.common.base.IL1Iii_2;

import okhttp3.ResponseBody;

/**
 * Downloads the full image so the details screen has a bitmap for saving and setting. The preview
 * is loaded separately.
 */
public class WallpaperDetailsPresenterImpl extends IL1Iii_2<WallpaperDetailsView> implements WallpaperDetailsPresenter {

    public WallpaperDetailsPresenterImpl(WallpaperDetailsView view) {
        super(view);
    }

    @Override
    public void loadWallpaper(String imgUrl) {
        // 显示加载对话框
        I丨L.showLoadingDialog();
        // 发起联网请求
        Ilil(IL1Iii.iI丨LLL1(imgUrl), new com.viterbi.common.ILil.lu4e28Li1LL<ResponseBody>() {
            @Override
            public void ILil(com.viterbi.common.Ilil.iIu4e28LLL1 responeThrowable) {
                super.ILil(responeThrowable);
            }

            @Override
            public void I1I(ResponseBody bitmapBody) {
                // 请求成功
                WallpaperDetailsPresenterImpl.this.I丨L.getBitmapSuccess(bitmapBody.byteStream());
            }
        });
    }
}
