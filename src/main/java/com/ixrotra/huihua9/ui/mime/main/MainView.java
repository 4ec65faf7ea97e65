package com.ixrotra.huihua9.ui.mime.main;

import com.viterbi.common.base.BaseView;

/** The main tabs' view: gets the body text of a requested URL. */
public interface MainView extends BaseView {
    void queryJsonSuccess(String url, String data);
}
