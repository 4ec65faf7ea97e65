package com.viterbi.common.http;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in for the maker's common library: a request observer answering onSuccess or onFailure. */
public abstract class BaseObserver<T> implements Observer<T> {
    public abstract void onSuccess(T t);

    public void onFailure(ApiException error) {
        com.viterbi.common.utils.LogUtil.log("request", "failed: " + error.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new ApiException(e));
    }

    @Override
    public void onComplete() {
    }
}
