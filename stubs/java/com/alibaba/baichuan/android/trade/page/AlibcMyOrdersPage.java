// Stand-in for the Baichuan trade SDK's AlibcMyOrdersPage (not served): the my-orders page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int status, boolean allOrder) {
    }
}
