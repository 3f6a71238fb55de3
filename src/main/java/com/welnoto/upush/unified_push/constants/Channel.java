/*
 * Names the Flutter platform channels the plugin uses, and each constant holds the channel
 * identifier string that getId returns.
 */
package com.welnoto.upush.unified_push.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Channel {
    PUSH_METHOD_CHANNEL("com.welnoto.unified_push/method"),
    TOKEN_EVENT_CHANNEL("com.welnoto.unified_push/token"),
    VENDOR_METHOD_CHANNEL("com.welnoto.unified_push.device_vendor/method");

    /**
     * Cached list of all constants in declaration order, which getEntries returns without
     * rebuilding it.
     */
    private static final EnumEntries<Channel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    Channel(String id) {
        this.id = id;
    }

    public static EnumEntries<Channel> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
