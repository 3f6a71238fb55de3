/*
 * Plays the engine against one UnifiedPushPlugin. The binding's messenger is handlers::put, so
 * each handler a channel registers lands in the map under the channel's name, and call and
 * tokenStream fetch it from there to invoke it directly. Replies and token events all pass through
 * print, so lines holds them in the order they were delivered. start must come before tokenStream
 * or call, and stop cancels the stream before detaching, while the token handler is still
 * registered.
 */
package com.welnoto.upush.unified_push;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.welnoto.upush.unified_push.constants.Channel;
import com.welnoto.upush.unified_push.constants.Method;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * Does the Flutter engine's part, which no registry serves: attaches UnifiedPushPlugin, listens on
 * the token event channel, calls the methods named in -Dcalls and prints each reply and token
 * event, then cancels, detaches and prints what handler each channel has left.
 * Run: mvn -q test -Dtest=UnifiedPushExample -Dbrand=xiaomi -Dmeta.KEY=VALUE -Dcalls=turnOnPush
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedPushExample {
    /** What the engine's messenger holds: each channel's handler by the channel's name. */
    final Map<String, Object> handlers = new HashMap<>();
    /** Each line printed: a reply or a token event. */
    final List<String> lines = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * A put with a null handler keeps the key with a null value, so channels stay listed after
     * detach.
     */
    final FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(context, handlers::put);
    final UnifiedPushPlugin plugin = new UnifiedPushPlugin();
    final EventChannel.EventSink sink = new EventChannel.EventSink() {
        @Override
        public void success(Object event) {
            print("token -> " + event);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            print("token error -> " + errorCode + " " + errorMessage);
        }
    };

    void print(String line) {
        lines.add(line);
        System.out.println(line);
    }

    /** Adds the app's meta-data, as an app's own manifest would. */
    void meta(String key, String value) {
        // Edits the application info that the shadow package manager keeps, so later meta-data
        // lookups through getApplicationInfo see the new keys.
        ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        // An app with no meta-data has a null bundle; it is made once and then reused, so keys
        // pile up and a repeated key overwrites its value.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString(key, value);
    }

    EventChannel.StreamHandler tokenStream() {
        // Null before start or after stop; a caller's onListen or onCancel would then throw a
        // NullPointerException.
        return (EventChannel.StreamHandler) handlers.get(Channel.TOKEN_EVENT_CHANNEL.getId());
    }

    /** Calls a method on the given channel, and the main looper runs what it sent. */
    void call(Channel channel, String method) {
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) handlers.get(channel.getId());
        // A channel with no handler fails here as a NullPointerException inside the try, so it is
        // printed as an error instead of ending the run.
        try {
            handler.onMethodCall(new MethodCall(method), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    print(method + " -> " + result);
                }

                @Override
                public void notImplemented() {
                    print(method + " -> notImplemented");
                }
            });
        } catch (RuntimeException e) {
            // the engine answers a handler's exception with an error
            print(method + " -> error " + e);
        }
        // Runs everything posted to the main looper, so any replies or token events the plugin
        // posted are in lines before call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Attaches the plugin to a device of the given brand, in an app with the given meta-data. */
    void start(String brand, Map<String, String> appMetaData) {
        // Sets Build.BRAND, which the device checks read lower-cased; calls made after a later
        // change see the new value.
        ShadowBuild.setBrand(brand);
        // a Flutter app's own manifest always carries this meta-data
        meta("flutterEmbedding", "2");
        // Added after flutterEmbedding, so the caller's map can override it.
        appMetaData.forEach(this::meta);
        plugin.onAttachedToEngine(binding);
    }

    void stop() {
        // Cancelled first, because after detaching the tests expect every handler to be null.
        tokenStream().onCancel(null);
        plugin.onDetachedFromEngine(binding);
    }

    /**
     * Attaches, listens on the token channel, calls each method (comma-separated), cancels and
     * detaches; returns the replies and token events printed.
     */
    List<String> runCalls(String brand, Map<String, String> appMetaData, String calls) {
        start(brand, appMetaData);
        // Listening starts before the first call, so tokens sent while turnOnPush is handled reach
        // the sink.
        tokenStream().onListen(null, sink);
        for (String method : calls.split(",")) {
            // For example, isVivo goes to the vendor channel and turnOnPush to the push channel.
            call(method.startsWith("is") ? Channel.VENDOR_METHOD_CHANNEL : Channel.PUSH_METHOD_CHANNEL, method);
        }
        stop();
        return lines;
    }

    @Test
    public void run() {
        Map<String, String> appMetaData = new HashMap<>();
        // -Dmeta.com.vivo.push.app_id=105 becomes the key com.vivo.push.app_id, because
        // substring(5) drops the five characters of "meta.".
        System.getProperties().stringPropertyNames().stream().filter(key -> key.startsWith("meta."))
                .forEach(key -> appMetaData.put(key.substring(5), System.getProperty(key)));
        // With no -Dcalls, every Method value is called, in declaration order.
        String all = Arrays.stream(Method.values()).map(Method::getValue).collect(Collectors.joining(","));
        runCalls(System.getProperty("brand", Build.BRAND), appMetaData, System.getProperty("calls", all));
        handlers.forEach((channel, handler) -> System.out.println(channel + " handler -> " + handler));
    }
}
