// Stand-in for the unpublished base library cn.app.library: a LabelIndicatorView row with an icon (app:labelIcon)
// before the label.
package cn.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.app.library.utils.ScreenUtil;

public class IconLabelIndicatorView extends LabelIndicatorView {

    public IconLabelIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mIcon != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(mIcon);
            int size = ScreenUtil.dip2px(context, 22);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = ScreenUtil.dip2px(context, 10);
            addView(icon, 0, lp);
        }
    }
}
