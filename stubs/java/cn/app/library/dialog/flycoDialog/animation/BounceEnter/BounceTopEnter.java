// Stand-in for the unpublished base library cn.app.library: drops the view in from above with a bounce.
package cn.app.library.dialog.flycoDialog.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

import cn.app.library.dialog.flycoDialog.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {

    @Override
    public Animator create(View view) {
        float from = -view.getResources().getDisplayMetrics().density * 250;
        Animator a = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, 0f).setDuration(500);
        a.setInterpolator(new BounceInterpolator());
        return a;
    }
}
