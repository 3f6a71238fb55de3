/*
 * Singleton OPPO push callback that acts on registration results and errors only, and leaves the
 * status, unregister and push time callbacks empty. A nonzero registration code or any onError
 * call becomes a token error broadcast through PluginContext. A zero code with a non-null register
 * id becomes a token broadcast.
 */
package com.welnoto.upush.unified_push.push.oppo;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.welnoto.upush.unified_push.push.PluginContext;

public final class FlutterOppoRegisterResultService implements ICallBackResultService {

    public static final FlutterOppoRegisterResultService INSTANCE = new FlutterOppoRegisterResultService();

    private FlutterOppoRegisterResultService() {
    }

    @Override // com.heytap.msp.push.callback.ICallBackResultService
    public void onGetPushStatus(int code, int status) {
    }

    @Override // com.heytap.msp.push.callback.ICallBackResultService
    public void onGetNotificationStatus(int code, int status) {
    }

    @Override // com.heytap.msp.push.callback.ICallBackResultService
    public void onRegister(int code, String registerId, String appPackage, String callbackString) {
        // Any nonzero code counts as failure and the register id is ignored; for example, code 14
        // broadcasts "Token error: [14]".
        if (code != 0) {
            PluginContext.INSTANCE.broadcastTokenError("Token error: [" + code + ']');
        } else if (registerId != null) {
            PluginContext.INSTANCE.broadcastToken(registerId);
        }
    }

    @Override // com.heytap.msp.push.callback.ICallBackResultService
    public void onUnRegister(int code, String appPackage, String callbackString) {
    }

    @Override // com.heytap.msp.push.callback.ICallBackResultService
    public void onSetPushTime(int errorCode, String message) {
    }

    @Override // com.heytap.msp.push.callback.ICallBackResultService
    public void onError(int code, String errorMessage, String appPackage, String callbackString) {
        // The message is appended right after the bracket, so code 5 with "bad" yields "Token
        // error: [5]bad", and a null message appends "null".
        PluginContext.INSTANCE.broadcastTokenError("Token error: [" + code + ']' + errorMessage);
    }
}
