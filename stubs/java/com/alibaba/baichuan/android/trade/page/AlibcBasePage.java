// Stand-in for the Baichuan trade SDK's AlibcBasePage (not served): base of the trade pages passed to AlibcTrade.show.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
