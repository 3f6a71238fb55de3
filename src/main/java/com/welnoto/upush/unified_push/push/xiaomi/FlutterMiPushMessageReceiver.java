/*
 * Turns Xiaomi push command results into PluginContext broadcasts and acts on the register command
 * only. A nonzero result code becomes a token error; otherwise the first command argument is
 * broadcast as the token.
 */
package com.welnoto.upush.unified_push.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.welnoto.upush.unified_push.push.PluginContext;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FlutterMiPushMessageReceiver extends PushMessageReceiver {
    @Override // com.xiaomi.mipush.sdk.PushMessageReceiver
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message != null ? message.getCommand() : null;
        // areEqual accepts a null command, so a null message falls through without any broadcast.
        if (Intrinsics.areEqual(command, "register")) {
            long resultCode = message.getResultCode();
            if (resultCode != 0) {
                PluginContext.INSTANCE.broadcastTokenError("Token Error: [" + resultCode + ']');
                return;
            }
            List<String> commandArguments = message.getCommandArguments();
            if (commandArguments != null) {
                // An empty argument list or a null first element produces no broadcast at all.
                String token = CollectionsKt.firstOrNull(commandArguments);
                if (token != null) {
                    PluginContext.INSTANCE.broadcastToken(token);
                }
            }
        }
    }
}
