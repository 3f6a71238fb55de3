package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for vivo's receiver base class, which no registry serves; the stand-in client sends it
 * nothing.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /**
     * Ignores every intent here, unlike vivo's receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
