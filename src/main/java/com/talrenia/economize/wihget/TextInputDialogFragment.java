package com.talrenia.economize.wihget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrenia.economize.R;

import java.io.Serializable;

/**
 * Dialog with a title, one input and two buttons. The left button only closes it. The right
 * button hands the trimmed input to the listener in TextType.inputText, then closes it.
 */
public class TextInputDialogFragment extends DialogFragment {

    /**
     * Set by the caller before newInstance. An inputType of 0 keeps plain text input, and empty
     * button texts keep "取消" and "确定".
     */
    public static class TextType implements Serializable {
        public String title;
        public String inputHintText;
        public String inputText;
        public int inputType;
        public String rghitText;
        public String leftText;
    }

    public interface OnItemClickLisnner {
        void onItemClick(View v, TextType bean, int pos);
    }

    OnItemClickLisnner onItemClickLisnner;

    public static TextInputDialogFragment newInstance(TextType textType) {
        TextInputDialogFragment fragment = new TextInputDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", textType);
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NO_TITLE, 0);
        return fragment;
    }

    /**
     * Read when the right button is tapped, so it may be set after show().
     */
    public void setOnItemClickLisnner(OnItemClickLisnner onItemClickLisnner) {
        this.onItemClickLisnner = onItemClickLisnner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_input, container, false);
        final TextType textType = (TextType) getArguments().getSerializable("data");
        final EditText et_input = view.findViewById(R.id.et_input);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);
        ((TextView) view.findViewById(R.id.tv_title)).setText(textType.title);
        et_input.setHint(textType.inputHintText);
        if (textType.inputType != 0) {
            et_input.setInputType(textType.inputType);
        }
        if (!TextUtils.isEmpty(textType.leftText)) {
            tv_left.setText(textType.leftText);
        }
        if (!TextUtils.isEmpty(textType.rghitText)) {
            tv_right.setText(textType.rghitText);
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textType.inputText = et_input.getText().toString().trim();
                if (onItemClickLisnner != null) {
                    onItemClickLisnner.onItemClick(v, textType, 1);
                }
                dismiss();
            }
        });
        return view;
    }
}
