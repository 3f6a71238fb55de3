package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Stand-in for androidx.core's ContextCompat under its shrunk name, which no registry here serves:
 * registers a broadcast receiver with the given flags (4: not exported).
 */
public final class Rs {
    private Rs() {
    }

    public static Intent k(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }
}
