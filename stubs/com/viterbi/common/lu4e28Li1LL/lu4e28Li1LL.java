package com.viterbi.common.lu4e28Li1LL;

import android.util.Log;

/** Stand-in for the maker's common library: the log. */
public class lu4e28Li1LL {
    public static void ILil(String tag, String msg) {
        Log.i(tag, msg);
    }
}
