package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for Heytap's (Oppo's) push manager, which no registry serves. Push is supported on an
 * Oppo device; registering makes a token from the app key, secret and package, and an empty key or
 * secret gives a non-zero code.
 */
public final class HeytapPushManager {
    public static final int ERROR_INVALID_APP = 1;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return "oppo".equals(Build.BRAND.toLowerCase(Locale.ROOT));
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appKey.isEmpty() || appSecret.isEmpty()) {
            callback.onRegister(ERROR_INVALID_APP, null, context.getPackageName(), null);
            return;
        }
        // The token is made locally and reported at once, where Heytap's SDK gets it from its push
        // service.
        String token = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + appKey + "/" + appSecret)
                .getBytes(StandardCharsets.UTF_8)).toString();
        callback.onRegister(0, token, context.getPackageName(), null);
    }
}
