/*
 * Two calls over integer flags: one tests a flag and one sets it.
 */
package unnamed;

/** A state object that records how it was read (AtomicFlagSet holds the flags). */
public interface FlagSource {
    boolean isFlagSet(int flag);

    void setFlag(int flag);
}
