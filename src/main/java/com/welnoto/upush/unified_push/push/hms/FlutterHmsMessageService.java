/*
 * Receives Huawei push token callbacks and forwards them through PluginContext as token or error
 * broadcasts.
 */
package com.welnoto.upush.unified_push.push.hms;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.welnoto.upush.unified_push.push.PluginContext;

public final class FlutterHmsMessageService extends HmsMessageService {
    @Override // com.huawei.hms.push.HmsMessageService
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        // A null token is dropped instead of broadcast, since broadcastToken rejects null.
        if (token != null) {
            PluginContext.INSTANCE.broadcastToken(token);
        }
    }

    @Override // com.huawei.hms.push.HmsMessageService
    public void onTokenError(Exception exception, Bundle bundle) {
        super.onTokenError(exception, bundle);
        // A null exception produces the text "Token error: null".
        PluginContext.INSTANCE.broadcastTokenError("Token error: " + (exception != null ? exception.getMessage() : null));
    }
}
