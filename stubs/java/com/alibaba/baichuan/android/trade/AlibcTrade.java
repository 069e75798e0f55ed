// Stand-in for the Baichuan trade SDK's AlibcTrade (not served): opens no shop, logs the page it was asked to show
// (tag "AlibcTrade") and answers every page with an unpaid payment result (TYPEPAY, no paid orders).
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.alipay.AliPayResult;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlibcTrade {

    /**
     * TESTS ONLY: order ids that show() reports as paid. No production code sets this; while it is null every
     * trade answers unpaid.
     */
    public static List<String> paidOrdersForTests;

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> exParams, AlibcTradeCallback callback) {
        Log.i("AlibcTrade", "show " + page);
        AlibcTradeResult result = new AlibcTradeResult();
        result.resultType = AlibcResultType.TYPEPAY;
        result.payResult = new AliPayResult();
        result.payResult.paySuccessOrders = paidOrdersForTests == null ? new ArrayList<String>() : new ArrayList<>(paidOrdersForTests);
        callback.onTradeSuccess(result);
        return 0;
    }

    /** The same, for a page the SDK would show inside the caller's WebView. */
    public static int show(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient,
                           AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> exParams, AlibcTradeCallback callback) {
        return show(activity, page, showParams, taokeParams, exParams, callback);
    }
}
