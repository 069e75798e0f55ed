// Stand-in for the unpublished base library cn.app.library: a FlexboxLayout that shows its adapter's tags, wrapping
// into rows. XML: app:tagDefaultDrawable, app:tagSelectDrawable, app:tagDefaultTextColor, app:tagSelectTextColor.
package cn.app.library.flexbox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

import cn.app.library.R;
import cn.app.library.flexbox.adapter.TagAdapter;

public class TagFlowLayout extends FlexboxLayout {

    private final int mDefaultDrawable, mSelectDrawable, mDefaultTextColor, mSelectTextColor;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_TagFlowLayout);
        mDefaultDrawable = a.getResourceId(R.styleable.lib_TagFlowLayout_tagDefaultDrawable, 0);
        mSelectDrawable = a.getResourceId(R.styleable.lib_TagFlowLayout_tagSelectDrawable, 0);
        mDefaultTextColor = a.getColor(R.styleable.lib_TagFlowLayout_tagDefaultTextColor, 0xff333333);
        mSelectTextColor = a.getColor(R.styleable.lib_TagFlowLayout_tagSelectTextColor, 0xff333333);
        a.recycle();
    }

    public void setAdapter(TagAdapter adapter) {
        adapter.setItemStyle(mDefaultDrawable, mSelectDrawable, mDefaultTextColor, mSelectTextColor);
        adapter.addTags(this);
    }
}
