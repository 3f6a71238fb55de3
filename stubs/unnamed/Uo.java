package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Stand-in for Kotlin's CloseableKt under its shrunk name; hands on to the stdlib.
 */
public final class Uo {
    private Uo() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
