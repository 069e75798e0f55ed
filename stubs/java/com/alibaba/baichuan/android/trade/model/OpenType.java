// Stand-in for the Baichuan trade SDK's OpenType (not served).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, H5, Native
}
