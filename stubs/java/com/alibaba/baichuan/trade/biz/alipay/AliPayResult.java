// Stand-in for the Baichuan trade SDK's AliPayResult (not served): the ids of the orders paid.
package com.alibaba.baichuan.trade.biz.alipay;

import java.util.List;

public class AliPayResult {
    public List<String> paySuccessOrders;
}
