// Stand-in for the unpublished base library cn.app.library: tabs from setTabData, sharing the width equally.
package cn.app.library.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
