package com.ixrotra.huihua9.ui.mime.main;

import java.io.IOException;

import okhttp3.ResponseBody;

public class I1I extends com.viterbi.common.base.IL1Iii_2<ILil_2> implements IL1Iii_2 {

    public I1I(ILil_2 view) {
        super(view);
    }

    @Override
    public void I1I(String url) {
        Ilil(IL1Iii.iI丨LLL1(url), new com.viterbi.common.ILil.lu4e28Li1LL<ResponseBody>() {
            @Override
            public void I1I(ResponseBody body) {
                try {
                    I1I.this.I丨L.queryJsonSuccess(url, body.string());
                } catch (IOException e) {
                    onError(e);
                }
            }
        });
    }
}
