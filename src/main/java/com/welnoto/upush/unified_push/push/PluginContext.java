/*
 * Process-wide singleton that turns a token or a token error into an in-app broadcast for push SDK
 * callbacks. initialize must run first to store the context. Until then, or after that context is
 * garbage-collected, broadcastToken and broadcastTokenError silently do nothing.
 */
package com.welnoto.upush.unified_push.push;

import android.content.Context;

import com.welnoto.upush.unified_push.constants.PushIntent;
import com.welnoto.upush.unified_push.utils.ContextExtensionKt;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PluginContext {
    public static final PluginContext INSTANCE = new PluginContext();
    /**
     * Weak, so the singleton does not keep the stored context alive; each later initialize call
     * replaces it.
     */
    private static WeakReference<Context> weakReference;

    private PluginContext() {
    }

    /**
     * Returns null both before initialize and after the referenced context has been
     * garbage-collected.
     */
    private final Context getContext() {
        WeakReference<Context> reference = weakReference;
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    public final void broadcastToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Context context = getContext();
        if (context != null) {
            ContextExtensionKt.sendIntent(context, PushIntent.TOKEN_INTENT_ACTION, PushIntent.TOKEN, token);
        }
    }

    public final void broadcastTokenError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Context context = getContext();
        if (context != null) {
            ContextExtensionKt.sendIntent(context, PushIntent.TOKEN_INTENT_ACTION, PushIntent.TOKEN_ERROR, message);
        }
    }

    /**
     * Keeps a weak reference to the given context
     *
     * @param context Context used to send broadcasts.
     */
    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        weakReference = new WeakReference<>(context);
    }
}
