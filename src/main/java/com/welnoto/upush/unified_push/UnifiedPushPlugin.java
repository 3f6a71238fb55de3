/*
 * Connects a Flutter app to vendor push SDKs. Attaching to the engine stores the application
 * context, initializes PluginContext, routes two method channels to onMethodCall and opens a token
 * event channel whose handler builds TokenReceivers; detaching removes that wiring again. A
 * turn-on-push call picks one vendor SDK through the OSKt checks and starts registration; tokens
 * and errors reach Dart later through PluginContext broadcasts or vendor callbacks, not through
 * the method result. The other calls report which vendor OS the device runs.
 */
package com.welnoto.upush.unified_push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.welnoto.upush.unified_push.constants.Channel;
import com.welnoto.upush.unified_push.constants.Method;
import com.welnoto.upush.unified_push.constants.PushIntent;
import com.welnoto.upush.unified_push.event.DefaultStreamHandler;
import com.welnoto.upush.unified_push.push.PluginContext;
import com.welnoto.upush.unified_push.push.oppo.FlutterOppoRegisterResultService;
import com.welnoto.upush.unified_push.utils.OSKt;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class UnifiedPushPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Holds every EventChannel opened on attach, so detach can clear each handler.
     */
    private final List<EventChannel> eventChannels = new ArrayList<>();

    private MethodChannel pushMethodChannel;
    private MethodChannel deviceVendorChannel;

    private Context context;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Must be set first: setStreamHandlers reads this field, and the OS checks and vendor SDKs
        // use it later.
        this.context = flutterPluginBinding.getApplicationContext();

        PluginContext.INSTANCE.initialize(context);

        pushMethodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), Channel.PUSH_METHOD_CHANNEL
                .getId());
        pushMethodChannel.setMethodCallHandler(this);

        deviceVendorChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), Channel.VENDOR_METHOD_CHANNEL
                .getId());
        // Both channels share this handler, so a method name is dispatched the same way whichever
        // channel carries it.
        deviceVendorChannel.setMethodCallHandler(this);

        setStreamHandlers(flutterPluginBinding.getBinaryMessenger());
    }

    private void setStreamHandlers(BinaryMessenger binaryMessenger) {
        Map<String, EventChannel.StreamHandler> eventChannelStreamHandlerMap = new ConcurrentHashMap<>();

        // The token channel is the single entry; DefaultStreamHandler gets the factory to build a
        // TokenReceiver for each listening sink, together with the token intent action.
        eventChannelStreamHandlerMap.put(Channel.TOKEN_EVENT_CHANNEL.getId(),
                new DefaultStreamHandler(context, TokenReceiverFactory.INSTANCE, PushIntent.TOKEN_INTENT_ACTION));

        // Opens one EventChannel per map entry, named by its key, and records it for detach.
        for (Map.Entry<String, EventChannel.StreamHandler> entry : eventChannelStreamHandlerMap.entrySet()) {
            String channelName = entry.getKey();
            EventChannel channel = new EventChannel(binaryMessenger, channelName);
            channel.setStreamHandler(entry.getValue());
            eventChannels.add(channel);
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Relies on onAttachedToEngine having set both channel fields.
        pushMethodChannel.setMethodCallHandler(null);
        deviceVendorChannel.setMethodCallHandler(null);
        for (EventChannel channel : eventChannels) {
            channel.setStreamHandler(null);
        }
        eventChannels.clear();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        // Objects.equals also copes with a null method name, which matches no branch and ends in
        // notImplemented.
        if (Objects.equals(method, Method.TURN_ON_PUSH.getValue())) {
            try {
                // Checked exceptions from vendor setup are rethrown unchecked. result only answers
                // that push was turned on; tokens and errors arrive later through PluginContext
                // broadcasts.
                turnOnPush();
                result.success(null);
            } catch (PackageManager.NameNotFoundException | VivoPushException | IOException e) {
                // The exception leaves onMethodCall, so the call gets no success reply.
                throw new RuntimeException(e);
            }
        } else if (Objects.equals(method, Method.IS_MI_UI.getValue())) {
            result.success(OSKt.isMiUi());
        } else if (Objects.equals(method, Method.IS_HARMONY_OS.getValue())) {
            result.success(OSKt.isHarmonyOS());
        } else if (Objects.equals(method, Method.IS_MAGIC_OS.getValue())) {
            result.success(OSKt.isMagicOS(context));
        } else if (Objects.equals(method, Method.IS_VIVO.getValue())) {
            result.success(OSKt.isVivo(context));
        } else if (Objects.equals(method, Method.IS_OPPO.getValue())) {
            result.success(OSKt.isOppo(context));
        } else {
            result.notImplemented();
        }
    }

    @SuppressWarnings("deprecation")
    private void turnOnPush()
            throws PackageManager.NameNotFoundException, VivoPushException, IOException {
        // Branch order sets priority: isHarmonyOS first, then isMagicOS, isMiUi, isVivo, and any
        // other device takes the Heytap path at the end.
        if (OSKt.isHarmonyOS()) {
            // Auto-init is switched on and then off in this order, so it ends disabled; no token
            // callback is registered on this branch.
            HmsMessaging.getInstance(context).setAutoInitEnabled(true);
            HmsMessaging.getInstance(context).setAutoInitEnabled(false);
        } else if (OSKt.isMagicOS(context)) {
            // init must come before getPushToken; the token or error returns through
            // TurnOnPushCallback.
            HonorPushClient.getInstance().init(context, true);
            HonorPushClient.getInstance().getPushToken(new TurnOnPushCallback());
        } else if (OSKt.isMiUi()) {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context
                    .getPackageName(), PackageManager.GET_META_DATA);
            // A missing key leaves appId as an empty string.
            CharSequence miAppId = appInfo.metaData.getString("com.welnoto.upush.mi.app_id");
            String appId = "";
            if (miAppId != null) {
                StringBuilder newMiAppId = new StringBuilder();
                for (int i = 0; i < miAppId.length(); i++) {
                    char newMiAppIdChar = miAppId.charAt(i);
                    // Every double-quote character is removed wherever it sits, so a stored value
                    // "abc" in quotes becomes abc.
                    if (newMiAppIdChar != '\"') {
                        newMiAppId.append(newMiAppIdChar);
                    }
                }
                appId = newMiAppId.toString();
            }

            CharSequence miAppKey = appInfo.metaData.getString("com.welnoto.upush.mi.app_key");
            String appKey = "";
            if (miAppKey != null) {
                StringBuilder newMiAppKey = new StringBuilder();
                for (int i = 0; i < miAppKey.length(); i++) {
                    char newMiAppKeyChar = miAppKey.charAt(i);
                    if (newMiAppKeyChar != '\"') {
                        newMiAppKey.append(newMiAppKeyChar);
                    }
                }
                appKey = newMiAppKey.toString();
            }

            // Registration is called even when the id or key came out empty.
            MiPushClient.registerPush(context, appId, appKey);
        } else if (OSKt.isVivo(context)) {
            // The client is configured with agreePrivacyStatement(true) before turnOnPush is
            // called.
            PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient.getInstance(context).initialize(pushConfig);

            PushClient pushClient = PushClient.getInstance(context);
            pushClient.turnOnPush(code -> {
                // 0 means the push service was turned on successfully
                if (code != 0) {
                    PluginContext.INSTANCE.broadcastTokenError("Token error: [" + code + "]");
                    return;
                }
                // The registration id is queried only after turnOnPush reports success; a null id
                // is dropped without an error broadcast.
                pushClient.getRegId(new IPushQueryActionListener() {
                    @Override
                    public void onSuccess(String regId) {
                        if (regId != null) {
                            PluginContext.INSTANCE.broadcastToken(regId);
                        }
                    }

                    @Override
                    public void onFail(Integer errorCode) {
                        PluginContext.INSTANCE.broadcastTokenError("Token error: [" + errorCode + "]");
                    }
                });
            });
        } else {
            // Reached by any device that matched none of the earlier checks.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context
                    .getPackageName(), PackageManager.GET_META_DATA);
            String appKey = appInfo.metaData.getString("com.welnoto.upush.oppo.app_key");
            // A missing key or secret is passed as an empty string instead of null.
            if (appKey == null) {
                appKey = "";
            }
            String appSecret = appInfo.metaData.getString("com.welnoto.upush.oppo.app_secret");
            if (appSecret == null) {
                appSecret = "";
            }
            HeytapPushManager.init(context, false);
            // When isSupportPush is false, nothing is registered and nothing is broadcast;
            // otherwise the outcome goes to FlutterOppoRegisterResultService.
            if (HeytapPushManager.isSupportPush(context)) {
                HeytapPushManager.register(context, appKey, appSecret,
                        FlutterOppoRegisterResultService.INSTANCE);
            }
        }
    }
}
