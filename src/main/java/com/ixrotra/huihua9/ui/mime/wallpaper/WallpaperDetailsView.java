package com.ixrotra.huihua9.ui.mime.wallpaper;

import com.viterbi.common.base.I1I;

import java.io.InputStream;

/**
 * The download stream may arrive null, and implementations must handle that.
 */
public interface WallpaperDetailsView extends I1I {
    void getBitmapSuccess(InputStream inputStream);
}
