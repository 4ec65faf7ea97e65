package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the maker's common library: a confirm dialog. */
public class ConfirmDialog {
    public static void show(Context context, String title, String message, DialogListener.OnConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", (d, w) -> listener.confirm())
                .setNegativeButton("取消", (d, w) -> listener.cancel()).show();
    }
}
