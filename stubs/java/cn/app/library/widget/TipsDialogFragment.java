// Stand-in for the unpublished base library cn.app.library: a tips dialog with a title, a message and a left ("取消",
// hidden with isHindLeftBtn) and a right button. A button tap tells the listener, then closes the dialog.
package cn.app.library.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

import cn.app.library.utils.ScreenUtil;

public class TipsDialogFragment extends DialogFragment {

    public static class TextType implements Serializable {
        public boolean isHindLeftBtn;
        public String rghitText;
        /** A colour resource id, 0 for the default colour. */
        public int rghitTextColor;
        public String title;
        public String inputText;
    }

    public interface OnItemClickLisnner {
        void onLeftClick(View v, TextType t);

        void onRightClick(View v, TextType t);
    }

    private OnItemClickLisnner mListener;

    public static TipsDialogFragment newInstance(TextType textType) {
        TipsDialogFragment f = new TipsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("textType", textType);
        f.setArguments(args);
        return f;
    }

    public void setOnItemClickLisnner(OnItemClickLisnner listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TextType t = (TextType) getArguments().getSerializable("textType");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ScreenUtil.dip2px(getContext(), 20);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(ScreenUtil.dip2px(getContext(), 280));
        TextView title = text(t.title, 18, 0xff333333);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView message = text(t.inputText, 15, 0xff666666);
        message.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(getContext());
        root.addView(buttons);
        if (!t.isHindLeftBtn) {
            TextView left = text("取消", 16, 0xff999999);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLeftClick(v, t);
                    }
                    dismiss();
                }
            });
            buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView right = text(t.rghitText, 16, t.rghitTextColor != 0
                ? ContextCompat.getColor(getContext(), t.rghitTextColor) : 0xff333333);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v, t);
                }
                dismiss();
            }
        });
        buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return root;
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, sp / 2, 0, sp / 2);
        return tv;
    }
}
