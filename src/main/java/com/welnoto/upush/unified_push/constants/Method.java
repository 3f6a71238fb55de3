/*
 * Method names a Flutter method channel call can carry, each held as the string that getValue
 * returns; the five device checks share their names with the functions in OSKt.
 */
package com.welnoto.upush.unified_push.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Method {
    TURN_ON_PUSH("turnOnPush"),
    IS_MI_UI("isMiUi"),
    IS_HARMONY_OS("isHarmonyOS"),
    IS_MAGIC_OS("isMagicOS"),
    IS_VIVO("isVivo"),
    IS_OPPO("isOppo");

    private static final EnumEntries<Method> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Method(String value) {
        this.value = value;
    }

    public static EnumEntries<Method> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
