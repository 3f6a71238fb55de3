package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Xiaomi's push client, which no registry serves. Registering makes a token from the
 * app id, key and package, and sends the register result to the app's PushMessageReceiver that the
 * manifest declares; an empty id or key gives a non-zero result code.
 */
public final class MiPushClient {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_COMMAND_MESSAGE = "command_message";
    public static final long ERROR_INVALID_APP = 1;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage message;
        if (appId.isEmpty() || appKey.isEmpty()) {
            message = new MiPushCommandMessage("register", ERROR_INVALID_APP, List.of());
        } else {
            // The token is made locally and broadcast at once, where Xiaomi's SDK gets it from its
            // push service.
            String token = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + appId + "/" + appKey)
                    .getBytes(StandardCharsets.UTF_8)).toString();
            message = new MiPushCommandMessage("register", 0, List.of(token));
        }
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_COMMAND_MESSAGE, message));
    }
}
