/*
 * Turns RxJava Observer callbacks into success, complete and failure hooks for presenters. It
 * passes each subscription's Disposable to the view's addDisposable. The view is held only weakly,
 * so a pending request does not keep it reachable. An error calls callBackComplete before
 * callBackFailed, so cleanup placed in callBackComplete runs on both outcomes.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.observer;

import android.util.Log;

import com.caldanor.urbancredit_jinzhong.contract.BaseContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 网络请求返回数据基类
 */

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Stays null when the constructor gets a null view. onSubscribe then registers nothing.
     */
    private WeakReference<? extends BaseContract.IBase> viewReference;

    public BaseObserver(BaseContract.IBase view) {
        if (view!=null){
            viewReference = new WeakReference<>(view);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (viewReference != null && viewReference.get() != null)
            viewReference.get().addDisposable(d);
    }

    @Override
    public void onNext(T mBaseBean) {
        callBackSuccess(mBaseBean);
    }

    @Override
    public void onError(Throwable e) {
        // Complete runs first so subclasses that hide progress there do so even when the request
        // fails.
        callBackComplete();
        if (e.getMessage() != null) {
            Log.e("http", e.getMessage());
        }
        callBackFailed(e);
    }

    @Override
    public void onComplete() {
        callBackComplete();
    }

    protected abstract void callBackSuccess(T mBaseBean);
    protected abstract void callBackComplete();
    /**
     * Optional hook. The default does nothing, because onError has already logged any message.
     */
    protected void callBackFailed(Throwable e){

    }
}
