package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Huawei's push SDK, which no registry serves. Turning auto-init on makes a token from
 * the app's HMS app id (meta-data com.huawei.hms.client.appid, "appid=NUMBER") and package, and
 * hands it to each HmsMessageService that the app's manifest declares; with no app id they get the
 * error. Turning it off takes back nothing already delivered.
 */
public final class HmsMessaging {
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context;
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void setAutoInitEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        String appId = appId();
        Intent intent = new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            HmsMessageService service;
            try {
                // Each service the manifest declares is instantiated by reflection and called at
                // once on this thread, where Huawei's SDK gets the token from its push service and
                // delivers it through the running service.
                service = (HmsMessageService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (appId.matches("appid=\\d+")) {
                String token = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + appId)
                        .getBytes(StandardCharsets.UTF_8)).toString();
                service.onNewToken(token, new Bundle());
            } else {
                service.onTokenError(new Exception("no HMS app id in the app's meta-data"), new Bundle());
            }
        }
    }

    private String appId() {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString("com.huawei.hms.client.appid", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
