package com.welnoto.upush.unified_push;

import com.welnoto.upush.unified_push.push.PluginContext;

import unnamed.sW;

public final class TurnOnPushCallback implements sW {
    @Override
    public void onSuccess(Object token) {
        // Casts to String, so a non-String token throws ClassCastException.
        onSuccess((String) token);
    }

    public void onSuccess(String token) {
        // A null token is ignored and no error is sent.
        if (token != null) {
            PluginContext.INSTANCE.broadcastToken(token);
        }
    }

    @Override
    public void onFailure(int code, String reason) {
        // The reason follows the bracket with no separator. For example, code 3 with reason "x"
        // gives "Token error: [3]x".
        PluginContext.INSTANCE.broadcastTokenError("Token error: [" + code + "]" + reason);
    }
}
