package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the maker's common library: a confirm dialog. */
public class I1I {
    public static void IL1Iii(Context context, String title, String message, IL1Iii_2.I1I listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", (d, w) -> listener.IL1Iii())
                .setNegativeButton("取消", (d, w) -> listener.cancel()).show();
    }
}
