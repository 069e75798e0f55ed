package com.talrenia.economize.main_fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.app.library.ui.web.WebViewActivity;

import com.talrenia.economize.R;
import com.talrenia.economize.share.ShareDialog;

/**
 * In-app web page with a title bar holding back and share. Share sends the page's title and url
 * with the share text given to openUrl.
 */
public class WebFragment extends Fragment {

    /**
     * Opens the page in the library's web host, which hands these extras to this fragment as its
     * arguments.
     */
    public static void openUrl(Context context, String title, String url, String shareContent) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("fragment", WebFragment.class.getName());
        intent.putExtra("shareContent", shareContent);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        final Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString("title"));
        WebView webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(args.getString("url"));
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.share(getChildFragmentManager(), args.getString("title"), args.getString("url"), args.getString("shareContent"), null);
            }
        });
        return view;
    }
}
