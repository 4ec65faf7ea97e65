/*
 * Callback contract that receives the downloaded image stream from the details presenter.
 */
package com.ixrotra.huihua9.ui.mime.wallpaper;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface WallpaperDetailsView extends BaseView {
    void getBitmapSuccess(InputStream inputStream);
}
