/*
 * Result codes kept as strings for reporting outcomes over platform channels; TokenReceiver passes
 * RESULT_ERROR's code as the error code when a token event fails.
 */
package com.welnoto.upush.unified_push.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Code {
    RESULT_SUCCESS("0"),
    RESULT_ERROR("-1");
    private static final EnumEntries<Code> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    Code(String code) {
        this.code = code;
    }

    public static EnumEntries<Code> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return code;
    }
}
