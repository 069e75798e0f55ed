// Stand-in for the Baichuan trade SDK's AlibcDetailPage (not served): a goods detail page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    public AlibcDetailPage(String itemId) {
        target = itemId;
    }
}
