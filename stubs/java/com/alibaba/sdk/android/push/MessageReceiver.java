// Stand-in for Alibaba cloud push's MessageReceiver (not served): a BroadcastReceiver base; no push messages arrive here.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
