package com.ixrotra.huihua9.ui.mime.main;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MainPresenterImpl extends com.viterbi.common.base.IL1Iii_2<MainView> implements MainPresenter {

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Override
    public void queryJson(String url) {
        Ilil(IL1Iii.iI丨LLL1(url), new com.viterbi.common.ILil.lu4e28Li1LL<ResponseBody>() {
            @Override
            public void I1I(ResponseBody body) {
                try {
                    MainPresenterImpl.this.I丨L.queryJsonSuccess(url, body.string());
                } catch (IOException e) {
                    onError(e);
                }
            }
        });
    }
}
