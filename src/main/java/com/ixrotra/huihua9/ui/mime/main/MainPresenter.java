package com.ixrotra.huihua9.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

/** The main tabs' presenter. */
public interface MainPresenter extends BasePresenter {
    /** Requests url; its body text goes to the view's queryJsonSuccess. */
    void queryJson(String url);
}
