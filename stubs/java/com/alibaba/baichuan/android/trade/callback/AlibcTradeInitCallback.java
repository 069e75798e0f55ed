// Stand-in for the Baichuan trade SDK's AlibcTradeInitCallback (not served).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
