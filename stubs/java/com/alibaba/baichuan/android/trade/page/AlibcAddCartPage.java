// Stand-in for the Baichuan trade SDK's AlibcAddCartPage (not served): an add-to-cart page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcAddCartPage extends AlibcBasePage {
    public AlibcAddCartPage(String itemId) {
    }
}
