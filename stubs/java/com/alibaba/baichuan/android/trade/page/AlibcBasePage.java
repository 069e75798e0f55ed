// Stand-in for the Baichuan trade SDK's AlibcBasePage (not served): base of the trade pages passed to AlibcTrade.show.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    /** What the page opens (a URL or an item id), as given. */
    String target = "";

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + target;
    }
}
