// Stand-in for the Baichuan trade SDK's AlibcTradeSDK (not served): init always succeeds; nothing to release.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean useAlipay) {
    }

    /** Keeps the login and leaves later calls working. */
    public static void destory() {
    }
}
