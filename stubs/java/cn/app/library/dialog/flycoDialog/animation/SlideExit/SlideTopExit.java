// Stand-in for the unpublished base library cn.app.library: slides the view out upwards.
package cn.app.library.dialog.flycoDialog.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import cn.app.library.dialog.flycoDialog.animation.BaseAnimatorSet;

public class SlideTopExit extends BaseAnimatorSet {

    @Override
    public Animator create(View view) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -view.getBottom()).setDuration(250);
    }
}
