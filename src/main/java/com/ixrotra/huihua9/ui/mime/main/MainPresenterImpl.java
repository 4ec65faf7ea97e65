/*
 * Fetches a URL through the base class's request helper and passes both the URL and the whole body
 * text to the view, so the view can tell which request answered. A failure while reading the body
 * goes to the observer's onError instead.
 */
package com.ixrotra.huihua9.ui.mime.main;

import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.http.BaseObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Override
    public void queryJson(String url) {
        request(api.get(url), new BaseObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    MainPresenterImpl.this.view.queryJsonSuccess(url, body.string());
                } catch (IOException e) {
                    onError(e);
                }
            }
        });
    }
}
