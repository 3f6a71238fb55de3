package com.hihonor.push.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for Honor's push client, which no registry serves. Push is supported on an Honor device;
 * once initialised, a token is made from the app's Honor app id (meta-data com.hihonor.push.app_id)
 * and package, and without one the callback gets the failure.
 */
public final class HonorPushClient {
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NO_APP_ID = 2;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private Context context;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return "honor".equals(Build.BRAND.toLowerCase(Locale.ROOT));
    }

    public void init(Context context, boolean autoInit) {
        this.context = context;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (context == null) {
            callback.onFailure(ERROR_NOT_INITIALIZED, "push client not initialised");
            return;
        }
        String appId = appId();
        if (appId.isEmpty()) {
            callback.onFailure(ERROR_NO_APP_ID, "no Honor app id in the app's meta-data");
        } else {
            // The token is made locally and handed over at once, where Honor's client gets it from
            // its push service.
            callback.onSuccess(UUID.nameUUIDFromBytes((context.getPackageName() + "/" + appId)
                    .getBytes(StandardCharsets.UTF_8)).toString());
        }
    }

    private String appId() {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object appId = metaData == null ? null : metaData.get("com.hihonor.push.app_id");
            return appId == null ? "" : appId.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
