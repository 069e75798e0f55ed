// Stand-in for com.google.android:flexbox's FlexWrap values (not served), used with FlexboxLayout.setFlexWrap.
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
