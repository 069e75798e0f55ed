package com.talrenia.economize.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Subscriber for HttpResultImp responses (the Taobao host), with the same three callbacks as the
 * library's HttpResultSubscriber. onFinished runs after an error and on completion.
 */
public abstract class HttpResultSubscriberImp<T> implements Observer<HttpResultImp<T>> {

    public abstract void onSuccess(T data);

    public abstract void _onError(String msg, int code);

    public abstract void onFinished();

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * A statusCode of 0 is success; any other code goes to _onError with the response's message.
     */
    @Override
    public void onNext(HttpResultImp<T> result) {
        if (result.isHttpSuccess()) {
            onSuccess(result.getData());
        } else {
            _onError(result.getMsg(), result.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            _onError("网络错误", ((HttpException) e).code());
        } else if (e instanceof SocketTimeoutException) {
            _onError("网络连接超时", -1);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            _onError("网络连接失败", -1);
        } else if (e instanceof JsonParseException) {
            _onError("数据解析错误", -1);
        } else {
            _onError("未知错误", -1);
        }
        onFinished();
    }

    @Override
    public void onComplete() {
        onFinished();
    }
}
