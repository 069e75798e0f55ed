// Stand-in for the Baichuan trade SDK's AlibcShopPage (not served): a shop page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcShopPage extends AlibcBasePage {
    public AlibcShopPage(String shopId) {
    }
}
