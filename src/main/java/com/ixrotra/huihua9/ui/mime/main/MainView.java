package com.ixrotra.huihua9.ui.mime.main;

import com.viterbi.common.base.I1I;

/** The main tabs' view: gets the body text of a requested URL. */
public interface MainView extends I1I {
    void queryJsonSuccess(String url, String data);
}
