// Stand-in for the unpublished base library cn.app.library: a plain button; its look comes from the layout.
package cn.app.library.widget.shapeview;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class StateButton extends AppCompatButton {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
