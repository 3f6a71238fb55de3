package com.vivo.push.listener;

/**
 * Stand-in for vivo's query listener, which no registry serves.
 */
public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
