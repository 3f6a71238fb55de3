package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for Kotlin's CollectionsKt under its shrunk name; hands on to the stdlib.
 */
public final class Bp {
    private Bp() {
    }

    public static <T> T a0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
