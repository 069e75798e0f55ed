// Stand-in for the Ali auth SDK's CallbackContext (not served): accepts every activity result; the local login
// needs none.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
