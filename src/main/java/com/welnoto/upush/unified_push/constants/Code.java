package com.welnoto.upush.unified_push.constants;

import unnamed.BH;
import unnamed.CH;

/**
 * String codes reported to Flutter. TokenReceiver passes RESULT_ERROR's code to events.error.
 */
public enum Code {
    RESULT_SUCCESS("0"),
    RESULT_ERROR("-1");
    private static final BH $ENTRIES = CH.a(values());
    private final String code;

    Code(String code) {
        this.code = code;
    }

    public static BH getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return code;
    }
}
