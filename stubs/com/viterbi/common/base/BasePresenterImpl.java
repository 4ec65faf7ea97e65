package com.viterbi.common.base;

import com.viterbi.common.http.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Stand-in for the maker's common library: the base presenter over a view and the
 * HTTP API (Retrofit); request runs a request off the main thread and answers on it.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    public interface Api {
        @GET
        Observable<ResponseBody> get(@Url String url);
    }

    private static Api shared;
    protected V view;
    protected Api api;

    public BasePresenterImpl(V view) {
        this.view = view;
        if (shared == null) {
            shared = new Retrofit.Builder().baseUrl("http://localhost/")
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build().create(Api.class);
        }
        api = shared;
    }

    protected <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.hideLoading()).subscribe(observer);
    }
}
