/*
 * Detects which vendor push service the device supports. The Xiaomi and Huawei checks read a
 * system property through a getprop subprocess and fall back to the Build.BRAND name. The Honor,
 * OPPO and vivo checks ask each vendor's push SDK whether it supports the device.
 */
package com.welnoto.upush.unified_push.utils;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.vivo.push.PushClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class OSKt {
    /**
     * Runs getprop for the key and returns the first line of output; an IOException is printed and
     * yields an empty string, which callers treat as the property being absent.
     */
    private static final String getSystemProperty(String key) {
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String readLine;
            try {
                readLine = bufferedReader.readLine();
                Intrinsics.checkNotNullExpressionValue(readLine, "readLine(...)");
            } catch (Throwable e) {
                // close the reader, then rethrow the original failure
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return readLine;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static final boolean isHarmonyOS() {
        // A nonempty EMUI version property returns true at once; the brand is checked only when
        // the property is empty, so a "huawei" brand also counts.
        if (getSystemProperty("ro.build.version.emui").length() <= 0) {
            String BRAND = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(BRAND, "BRAND");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // Lowercased with the default locale, so "HUAWEI" and "Huawei" both match.
            String lowerCase = BRAND.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (!Intrinsics.areEqual(lowerCase, "huawei")) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isMagicOS(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The result comes from the Honor push SDK alone; no property or brand check is made.
        return HonorPushClient.getInstance().checkSupportHonorPush(context);
    }

    public static final boolean isMiUi() {
        // Same pattern as isHarmonyOS: a nonempty MIUI version name, or a brand that lowercases to
        // "xiaomi", returns true.
        if (getSystemProperty("ro.miui.ui.version.name").length() <= 0) {
            String BRAND = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(BRAND, "BRAND");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String lowerCase = BRAND.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (!Intrinsics.areEqual(lowerCase, "xiaomi")) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isOppo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return HeytapPushManager.isSupportPush(context);
    }

    public static final boolean isVivo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PushClient.getInstance(context).isSupport();
    }
}
