package com.ixrotra.huihua9.ui.mime.wallpaper;

import com.viterbi.common.base.ILil_2;

public interface WallpaperDetailsPresenter extends ILil_2 {
    /**
     * Implementations report the downloaded body through getBitmapSuccess.
     */
    void loadWallpaper(String imgUrl);
}
