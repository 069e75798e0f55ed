// Stand-in for the unpublished base library cn.app.library: the "get SMS code" button. disableIn(seconds) disables
// it and counts down on its face, then restores its text and enables it again.
package cn.app.library.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class GetSMSCodeButton extends AppCompatTextView {

    private CountDownTimer mTimer;
    private CharSequence mText;

    public GetSMSCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableIn(int seconds) {
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mText = getText();
        }
        setEnabled(false);
        setText(seconds + "s");
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    private void reset() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
