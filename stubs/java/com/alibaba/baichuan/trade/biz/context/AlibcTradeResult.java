// Stand-in for the Baichuan trade SDK's AlibcTradeResult (not served): what a trade page answers.
package com.alibaba.baichuan.trade.biz.context;

import com.alibaba.baichuan.trade.biz.alipay.AliPayResult;

public class AlibcTradeResult {
    public AlibcResultType resultType;
    public AliPayResult payResult;
}
