package com.viterbi.common.utils;

import android.util.Log;

/** Stand-in for the maker's common library: the log. */
public class LogUtil {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
