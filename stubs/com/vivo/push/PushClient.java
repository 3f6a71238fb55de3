package com.vivo.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for vivo's push client, which no registry serves. Push is supported on a vivo device.
 * Turning push on, once initialised with the privacy statement agreed, makes a registration id
 * from the app's vivo app id and API key (meta-data com.vivo.push.app_id, com.vivo.push.api_key)
 * and package, and reports state 0; otherwise it reports a non-zero state.
 */
public final class PushClient {
    public static final int STATE_PRIVACY_NOT_AGREED = 101;
    public static final int STATE_NO_APP_ID = 102;
    public static final int ERROR_NO_REG_ID = 103;

    private static final PushClient INSTANCE = new PushClient();

    private Context context;
    private PushConfig config;
    private String regId;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        INSTANCE.context = context;
        return INSTANCE;
    }

    public boolean isSupport() {
        return "vivo".equals(Build.BRAND.toLowerCase(Locale.ROOT));
    }

    public void initialize(PushConfig config) throws VivoPushException {
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        String appId = meta("com.vivo.push.app_id");
        String apiKey = meta("com.vivo.push.api_key");
        int state = 0;
        if (config == null || !config.isAgreePrivacyStatement()) {
            state = STATE_PRIVACY_NOT_AGREED;
        } else if (appId.isEmpty() || apiKey.isEmpty()) {
            state = STATE_NO_APP_ID;
        }
        // The registration id is made locally from the package, app id and key, where vivo's
        // client gets it from its push service; getRegId then reads this field.
        regId = state != 0 ? null : UUID.nameUUIDFromBytes((context.getPackageName() + "/" + appId + "/" + apiKey)
                .getBytes(StandardCharsets.UTF_8)).toString();
        listener.onStateChanged(state);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (regId == null) {
            listener.onFail(ERROR_NO_REG_ID);
        } else {
            listener.onSuccess(regId);
        }
    }

    private String meta(String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
