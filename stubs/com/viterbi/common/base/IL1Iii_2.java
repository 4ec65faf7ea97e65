package com.viterbi.common.base;

import com.viterbi.common.ILil.lu4e28Li1LL;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Stand-in for the maker's common library: the base presenter. I丨L is the view,
 * IL1Iii the HTTP API (Retrofit); Ilil runs a request off the main thread and answers on it.
 */
public class IL1Iii_2<V extends I1I> implements ILil_2 {
    public interface Api {
        @GET
        Observable<ResponseBody> iI丨LLL1(@Url String url);
    }

    private static Api api;
    protected V I丨L;
    protected Api IL1Iii;

    public IL1Iii_2(V view) {
        I丨L = view;
        if (api == null) {
            api = new Retrofit.Builder().baseUrl("http://localhost/")
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build().create(Api.class);
        }
        IL1Iii = api;
    }

    protected <T> void Ilil(Observable<T> observable, lu4e28Li1LL<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> I丨L.hideLoading()).subscribe(observer);
    }
}
