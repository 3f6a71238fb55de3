/*
 * Bridges Android broadcasts to a Flutter event stream. When Dart starts listening, onListen
 * builds a receiver from the factory, passes it the event sink, and registers it for the
 * configured intent action. onCancel unregisters that receiver, and the receiver field is the only
 * state the two calls share.
 */
package com.welnoto.upush.unified_push.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.welnoto.upush.unified_push.constants.PushIntent;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultStreamHandler implements EventChannel.StreamHandler {

    private final Context context;
    /**
     * Factory called with the EventSink; its result is cast to BroadcastReceiver, so it must
     * return one.
     */
    private final Function1 receiverCreator;
    private final PushIntent intentAction;
    private BroadcastReceiver broadcastReceiver;

    public DefaultStreamHandler(Context context, Function1 receiverCreator, PushIntent intentAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(receiverCreator, "receiverCreator");
        Intrinsics.checkNotNullParameter(intentAction, "intentAction");
        this.context = context;
        this.receiverCreator = receiverCreator;
        this.intentAction = intentAction;
    }

    @Override
    public void onCancel(Object arguments) {
        // Unregisters only when a receiver exists, because Android rejects unregisterReceiver for
        // a receiver that was never registered.
        BroadcastReceiver receiver = this.broadcastReceiver;
        if (receiver != null) {
            this.context.unregisterReceiver(receiver);
        }
        this.broadcastReceiver = null;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        if (events != null) {
            BroadcastReceiver receiver = this.broadcastReceiver = (BroadcastReceiver) this.receiverCreator.invoke(events);
            // Registered as not exported, so broadcasts from other apps do not reach it;
            // ContextExtensionKt sets the package to match.
            ContextCompat.registerReceiver(this.context, receiver, new IntentFilter(this.intentAction.getId()),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }
}
