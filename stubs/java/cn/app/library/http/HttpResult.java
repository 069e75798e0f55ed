// Stand-in for the unpublished base library cn.app.library: the server's JSON envelope
// {"statusCode": 0, "statusDesc": "...", "data": ...}, success on statusCode 0 (the same shape as the app's HttpResultImp).
package cn.app.library.http;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {

    public int statusCode;
    private String statusDesc;
    private T data;

    public String getMsg() {
        return statusDesc;
    }

    public int getCode() {
        return statusCode;
    }

    public boolean isHttpSuccess() {
        return statusCode == 0;
    }

    public T getData() {
        return data;
    }
}
