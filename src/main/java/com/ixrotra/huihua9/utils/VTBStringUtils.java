package com.ixrotra.huihua9.utils;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

public class VTBStringUtils {
    /** The message shown when a permission is refused. */
    public static String getPersmissionsPrompt(Context context) {
        return "权限被拒绝,请到设置中开启存储权限后重试";
    }

    /** The picked picture's file path. */
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        return media.getAvailablePath();
    }
}
