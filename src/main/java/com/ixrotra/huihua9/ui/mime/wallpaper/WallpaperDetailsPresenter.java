/*
 * Contract through which the details screen asks for an image URL to be downloaded.
 */
package com.ixrotra.huihua9.ui.mime.wallpaper;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperDetailsPresenter extends BasePresenter {
    void loadWallpaper(String imgUrl);
}
