// Stand-in for the unpublished base library cn.app.library: builder of styled text (image, space, text).
package cn.app.library.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;

public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /** Appends the drawable as an inline image. */
    public SpanUtils appendImage(int resId) {
        append(" ", new ImageSpan(AppLibInitTools.appContext, resId));
        return this;
    }

    /** Appends a gap of size pixels. */
    public SpanUtils appendSpace(final int size) {
        append(" ", new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                return size;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            }
        });
        return this;
    }

    /** Appends text; null appends nothing. */
    public SpanUtils append(CharSequence text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    private void append(String placeholder, Object span) {
        int start = builder.length();
        builder.append(placeholder);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
