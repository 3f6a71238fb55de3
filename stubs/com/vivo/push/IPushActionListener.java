package com.vivo.push;

/**
 * Stand-in for vivo's push action listener, which no registry serves: 0 means the action succeeded.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
