package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Stand-in for androidx.core's ContextCompat, which no registry here serves: registers a broadcast
 * receiver with the given flags.
 */
public final class ContextCompat {
    public static final int RECEIVER_NOT_EXPORTED = Context.RECEIVER_NOT_EXPORTED;

    private ContextCompat() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Passes flags straight through, unchecked, unlike androidx's version.
        return context.registerReceiver(receiver, filter, flags);
    }
}
