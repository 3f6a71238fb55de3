/*
 * vivo push receiver whose registration id callback only hands off to the SDK superclass and sends
 * nothing to Flutter.
 */
package com.welnoto.upush.unified_push.push.vivo;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public final class FlutterVivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override // com.vivo.push.sdk.OpenClientPushMessageReceiver
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
    }
}
