package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's method call, which no registry serves: the name of the method called.
 */
public final class MethodCall {
    /**
     * Flutter's also carries arguments.
     */
    public final String method;

    public MethodCall(String method) {
        this.method = method;
    }
}
