/*
 * Tests navigation entries by kind. Only kind 5 is handled: it compares the keys of the argument
 * and of the captured state. Any other kind throws IllegalStateException when invoked.
 */
package unnamed;

import java.util.Objects;

/**
 * A predicate over navigation entries, chosen by kind. Kind 5: does the given entry have the
 * same key as the captured entry (used to tell whether an entry is still in the back stack).
 */
public final class EntryPredicate implements Mapper {
    public final int kind;
    public final Object state;

    public EntryPredicate(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Reads the key of a NavEntryItem or a NavEntry. Any other object, null included, is its own
     * key, so plain keys compare against entries.
     */
    private static Object keyOf(Object entry) {
        if (entry instanceof NavEntryItem) {
            return ((NavEntryItem) entry).key;
        }
        if (entry instanceof NavEntry) {
            return ((NavEntry) entry).getKey();
        }
        return entry;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 5:
                // Objects.equals makes two null keys equal.
                return Objects.equals(keyOf(value), keyOf(state));
            default:
                throw new IllegalStateException("EntryPredicate kind " + kind);
        }
    }
}
