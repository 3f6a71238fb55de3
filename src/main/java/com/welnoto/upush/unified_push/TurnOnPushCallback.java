/*
 * Forwards the result of the Honor token request to PluginContext, as a token broadcast on success
 * and a formatted error broadcast on failure.
 */
package com.welnoto.upush.unified_push;

import com.hihonor.push.sdk.HonorPushCallback;
import com.welnoto.upush.unified_push.push.PluginContext;

public final class TurnOnPushCallback implements HonorPushCallback<String> {
    @Override
    public void onSuccess(String token) {
        // A null token is dropped: neither a token nor an error is broadcast.
        if (token != null) {
            PluginContext.INSTANCE.broadcastToken(token);
        }
    }

    @Override
    public void onFailure(int code, String reason) {
        // No space follows the bracket, so code 5 with reason "x" gives "Token error: [5]x".
        PluginContext.INSTANCE.broadcastTokenError("Token error: [" + code + "]" + reason);
    }
}
