package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's messenger, which no registry serves. It passes Java objects
 * rather than encoded bytes: each channel registers its handler under its name, and null removes it.
 */
public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);
}
