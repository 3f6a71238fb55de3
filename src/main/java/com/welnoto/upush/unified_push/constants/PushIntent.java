/*
 * Strings for the token broadcast: TOKEN_INTENT_ACTION is the intent action, and TOKEN and
 * TOKEN_ERROR are the extra keys that carry a token or an error message.
 */
package com.welnoto.upush.unified_push.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PushIntent {
    TOKEN_INTENT_ACTION("welnoto.upush.intent.action.TOKEN"),
    TOKEN_ERROR("TOKEN_ERROR"),
    TOKEN("TOKEN");

    private static final EnumEntries<PushIntent> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    PushIntent(String id) {
        this.id = id;
    }

    public static EnumEntries<PushIntent> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
