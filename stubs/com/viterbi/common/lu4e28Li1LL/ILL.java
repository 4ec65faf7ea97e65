package com.viterbi.common.lu4e28Li1LL;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the maker's common library: a short toast. */
public class ILL {
    public static void IL1Iii(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
