/*
 * share() puts the page fields into the arguments and shows the panel. onCreateView copies them
 * into one ShareEntity and wires each item in ITEM_IDS to the platform at the same index in
 * PLATFORMS. A null platform sends through shareSMS, and any other through sharePlatformUrl. Every
 * item click and cancel dismisses the panel, and onStart places the window.
 */
package com.talrenia.economize.share;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talrenia.economize.R;

/**
 * Bottom share panel: WeChat, Moments, QQ, QZone, Weibo and SMS. A pick shares the page through
 * ShareUtils and closes the panel.
 */
public class ShareDialog extends DialogFragment {

    /**
     * Item ids and their ShareSDK platform names, by index. The last item, SMS, has no platform.
     */
    static final int[] ITEM_IDS = {R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_qzone, R.id.tv_weibo, R.id.tv_sms};
    /**
     * Must keep the same length and order as ITEM_IDS; index 5, tv_sms, maps to null, which
     * selects the SMS path.
     */
    static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME, null};

    public static void share(FragmentManager fm, String title, String url, String content, String imageUrl) {
        ShareDialog dialog = new ShareDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("content", content);
        args.putString("img", imageUrl);
        dialog.setArguments(args);
        // STYLE_NO_TITLE with theme 0 keeps the default dialog theme but drops the title bar.
        dialog.setStyle(STYLE_NO_TITLE, 0);
        dialog.show(fm, "share");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        Bundle args = getArguments();
        // Built once per view creation and shared by every click listener.
        final ShareEntity entity = new ShareEntity();
        entity.title = args.getString("title");
        entity.url = args.getString("url");
        entity.content = args.getString("content");
        entity.img = args.getString("img");
        for (int i = 0; i < ITEM_IDS.length; i++) {
            // Copied into a final local so each listener keeps the platform of its own index.
            final String platform = PLATFORMS[i];
            view.findViewById(ITEM_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (platform != null) {
                        ShareUtils.getInstance().sharePlatformUrl(entity, platform);
                    } else {
                        // SMS takes the activity plus the url, title and content separately; the
                        // image is not passed.
                        ShareUtils.getInstance().shareSMS(getActivity(), entity.url, entity.title, entity.content);
                    }
                    dismiss();
                }
            });
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
