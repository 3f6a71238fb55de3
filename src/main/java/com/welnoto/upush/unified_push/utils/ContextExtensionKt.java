/*
 * Sends an in-app broadcast carrying one string extra; PluginContext uses it to deliver token
 * results.
 */
package com.welnoto.upush.unified_push.utils;

import android.content.Context;
import android.content.Intent;

import com.welnoto.upush.unified_push.constants.PushIntent;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionKt {
    public static final void sendIntent(Context context, PushIntent action, PushIntent extraName, String data) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(extraName, "extraName");
        Intrinsics.checkNotNullParameter(data, "data");
        Intent intent = new Intent();
        // Limiting the intent to this app's package keeps it inside the app and lets the
        // not-exported receiver from DefaultStreamHandler receive it.
        intent.setPackage(context.getPackageName());
        intent.setAction(action.getId());
        intent.putExtra(extraName.getId(), data);
        context.sendBroadcast(intent);
    }
}
