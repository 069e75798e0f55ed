// Stand-in for the Baichuan trade SDK's AlibcShowParams (not served): how a trade page would be opened (no page opens here).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean isClose) {
    }

    public void setClientType(String clientType) {
    }
}
