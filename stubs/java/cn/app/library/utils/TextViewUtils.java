// Stand-in for the unpublished base library cn.app.library: TextView styling.
package cn.app.library.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtils {

    /** Strikes the text through (original prices). */
    public static void setTextViewMidlleLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
