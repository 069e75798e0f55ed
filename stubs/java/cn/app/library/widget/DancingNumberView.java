// Stand-in for the unpublished base library cn.app.library: a TextView whose dance() counts its number up from 0 to
// the value it shows.
package cn.app.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DancingNumberView extends AppCompatTextView {

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dance() {
        final String end = getText().toString();
        final long value;
        try {
            value = Long.parseLong(end.trim());
        } catch (NumberFormatException e) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = a.getAnimatedFraction();
                setText(f >= 1f ? end : String.valueOf((long) (value * f)));
            }
        });
        animator.start();
    }
}
