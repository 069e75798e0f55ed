// Stand-in for the Baichuan trade SDK's AlibcMyCartsPage (not served): the cart page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    public AlibcMyCartsPage() {
    }
}
