package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Xiaomi's receiver base class, which no registry serves: hands the register result
 * that the client sends to onReceiveRegisterResult.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only command messages get a callback; Xiaomi's receiver dispatches more kinds.
        Object message = intent.getSerializableExtra(MiPushClient.EXTRA_COMMAND_MESSAGE);
        if (message instanceof MiPushCommandMessage) {
            onReceiveRegisterResult(context, (MiPushCommandMessage) message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
