// Stand-in for the unpublished base library cn.app.library: a segmented control; its titles come from the layout
// (app:tabTitles, a string-array).
package cn.app.library.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
