package unnamed;

/**
 * Stand-in for Kotlin's FunctionReferenceImpl under its shrunk name: the base of a function
 * reference, holding what it refers to. Kotlin's own class can't be the Java superclass of a
 * Function1, so this one implements no Function.
 */
public abstract class TQ {
    protected final int arity;
    protected final Class<?> owner;
    protected final String name;
    protected final String signature;
    protected final int flags;

    protected TQ(int arity, Class<?> owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
