// Stand-in for the Baichuan trade SDK's AlibcPage (not served): a page by URL.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {
    public AlibcPage(String url) {
        target = url;
    }
}
