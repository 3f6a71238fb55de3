package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Huawei's push service base class, which no registry serves: HmsMessaging hands the
 * app's subclass a new token, or the error.
 */
public class HmsMessageService extends Service {
    public void onNewToken(String token, Bundle bundle) {
    }

    public void onTokenError(Exception exception, Bundle bundle) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
