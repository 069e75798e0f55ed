// Stand-in for the unpublished base library cn.app.library: an animation played on a dialog's content view.
package cn.app.library.dialog.flycoDialog.animation;

import android.animation.Animator;
import android.view.View;

public abstract class BaseAnimatorSet {

    /** The animation of view; the caller starts it. */
    public abstract Animator create(View view);
}
