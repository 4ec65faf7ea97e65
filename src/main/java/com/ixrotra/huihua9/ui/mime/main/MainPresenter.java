package com.ixrotra.huihua9.ui.mime.main;

import com.viterbi.common.base.ILil_2;

/** The main tabs' presenter. */
public interface MainPresenter extends ILil_2 {
    /** Requests url; its body text goes to the view's queryJsonSuccess. */
    void queryJson(String url);
}
