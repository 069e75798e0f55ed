// Stand-in for the Baichuan trade SDK's AlibcResultType (not served).
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART, TYPEPAY
}
