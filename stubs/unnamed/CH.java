package unnamed;

import kotlin.enums.EnumEntriesKt;

/**
 * Stand-in for Kotlin's EnumEntriesKt under its shrunk name; hands on to the stdlib.
 */
public final class CH {
    private CH() {
    }

    public static <E extends Enum<E>> BH<E> a(E[] values) {
        return new BH<>(EnumEntriesKt.enumEntries(values));
    }
}
