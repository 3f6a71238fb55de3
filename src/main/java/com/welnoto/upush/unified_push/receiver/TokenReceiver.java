/*
 * Converts token broadcasts into Flutter stream events. An error extra is sent as an error event
 * with code "-1"; otherwise the token extra is sent as a success value.
 */
package com.welnoto.upush.unified_push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnoto.upush.unified_push.constants.Code;
import com.welnoto.upush.unified_push.constants.PushIntent;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.internal.Intrinsics;

public final class TokenReceiver extends BroadcastReceiver {
    private final EventChannel.EventSink events;

    public TokenReceiver(EventChannel.EventSink events) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // A null intent or an intent with any other action is ignored.
        if (Intrinsics.areEqual(action, PushIntent.TOKEN_INTENT_ACTION.getId())) {
            String error = intent.getStringExtra(PushIntent.TOKEN_ERROR.getId());
            // The error extra takes priority when both extras are present.
            if (error != null) {
                this.events.error(Code.RESULT_ERROR.getCode(), error, "");
            } else {
                String token = intent.getStringExtra(PushIntent.TOKEN.getId());
                // If neither extra is set, a null success event is sent.
                this.events.success(token);
            }
        }
    }
}
