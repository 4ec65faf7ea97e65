package com.viterbi.common.ILil;

import com.viterbi.common.Ilil.iIu4e28LLL1;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in for the maker's common library: a request observer, I1I on success, ILil on error. */
public abstract class lu4e28Li1LL<T> implements Observer<T> {
    public abstract void I1I(T t);

    public void ILil(iIu4e28LLL1 error) {
        com.viterbi.common.lu4e28Li1LL.lu4e28Li1LL.ILil("request", "failed: " + error.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        I1I(t);
    }

    @Override
    public void onError(Throwable e) {
        ILil(new iIu4e28LLL1(e));
    }

    @Override
    public void onComplete() {
    }
}
