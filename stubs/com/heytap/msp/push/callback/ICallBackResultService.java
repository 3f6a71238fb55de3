package com.heytap.msp.push.callback;

/**
 * Stand-in for Heytap's result callback, which no registry serves.
 */
public interface ICallBackResultService {
    void onRegister(int code, String registerId, String appPackage, String callbackString);

    void onUnRegister(int code, String appPackage, String callbackString);

    void onSetPushTime(int code, String message);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String errorMessage, String appPackage, String callbackString);
}
