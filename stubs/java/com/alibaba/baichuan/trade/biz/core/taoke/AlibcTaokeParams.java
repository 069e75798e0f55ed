// Stand-in for the Baichuan trade SDK's AlibcTaokeParams (not served): the affiliate ids of a trade call.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    public String adzoneid;
    public String pid;
    public String subPid;
    public Map<String, String> extraParams;
}
