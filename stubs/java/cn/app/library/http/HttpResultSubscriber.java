// Stand-in for the unpublished base library cn.app.library: observer of an HttpResult stream. A success envelope goes to
// onSuccess(data), a failure envelope to _onError(statusDesc, statusCode), a transport error to _onError with a readable
// message; onFinished() runs after an error and on completion.
package cn.app.library.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class HttpResultSubscriber<T> implements Observer<HttpResult<T>> {

    public abstract void onSuccess(T data);

    public abstract void _onError(String message, int code);

    public abstract void onFinished();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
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
