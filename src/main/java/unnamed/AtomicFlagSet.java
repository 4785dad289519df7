/*
 * Keeps a set of bit flags in a shared counter, tested by masking and set with a compare-and-set
 * loop that retries until an update goes through.
 */
package unnamed;

public abstract class AtomicFlagSet implements FlagSource {
    public final FlagCounter flags = new FlagCounter(0);

    public final boolean isFlagSet(int flag) {
        return (flags.get() & flag) != 0;
    }

    public final void setFlag(int flag) {
        int old;
        int updated;
        do {
            old = flags.get();
            updated = old | flag;
            // Returns early when the bit is already set, so no write is attempted.
            if ((old & flag) != 0) return;
        } while (!flags.compareAndSet(old, updated));
    }
}
