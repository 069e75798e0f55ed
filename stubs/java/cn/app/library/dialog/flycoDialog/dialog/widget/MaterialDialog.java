// Stand-in for the unpublished base library cn.app.library: a message dialog with buttons in a row at its bottom
// right (default "取消", "确定"). Button i calls listener i of setOnBtnClickL; a button without one closes the dialog.
package cn.app.library.dialog.flycoDialog.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.app.library.dialog.flycoDialog.dialog.listener.OnBtnClickL;
import cn.app.library.utils.ScreenUtil;

public class MaterialDialog extends Dialog {

    private String mContent;
    private String[] mBtnTexts = {"取消", "确定"};
    private OnBtnClickL[] mListeners = {};

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public MaterialDialog content(String content) {
        mContent = content;
        return this;
    }

    public MaterialDialog btnText(String... texts) {
        mBtnTexts = texts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = ScreenUtil.dip2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(ScreenUtil.dip2px(context, 280));
        TextView content = new TextView(context);
        content.setText(mContent);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.setTextColor(0xff333333);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.RIGHT);
        buttons.setPadding(0, pad, 0, 0);
        root.addView(buttons);
        for (int i = 0; i < mBtnTexts.length; i++) {
            final OnBtnClickL l = i < mListeners.length ? mListeners[i] : null;
            TextView btn = new TextView(context);
            btn.setText(mBtnTexts[i]);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setTextColor(0xff0085ff);
            btn.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (l != null) {
                        l.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn);
        }
        setContentView(root);
    }
}
