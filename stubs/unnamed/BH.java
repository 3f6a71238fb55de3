package unnamed;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;

/**
 * Stand-in for Kotlin's EnumEntries under its shrunk name: an enum's entries, read through the
 * stdlib's list of them.
 */
public final class BH<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {
    private final EnumEntries<E> entries;

    BH(EnumEntries<E> entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
