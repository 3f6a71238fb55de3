package com.hihonor.push.sdk;

/**
 * Stand-in for Honor's push callback, which no registry serves.
 */
public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String reason);
}
