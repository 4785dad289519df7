/*
 * Rewrites Compose changed flags for a restart, one group of bits at a time.
 */
package unnamed;

/**
 * Compose's updateChangedFlags: turns a restartable function's changed flags into the ones it
 * passes when its scope re-runs it (each "different" bit pair becomes "same").
 */
public final class ChangedFlags {
    private static final int LOW_BITS = 0x49249249;
    private static final int HIGH_BITS = 0x92492492;

    private ChangedFlags() {
    }

    public static int update(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        // LOW_BITS marks bits 0, 3, 6 and so on, HIGH_BITS the bit above each; per pair, high-low
        // 10 becomes 01 while the others stay, so 19 (10011) becomes 11 (01011).
        return (flags & ~(LOW_BITS | HIGH_BITS)) | (low | (high >>> 1)) | ((low << 1) & high);
    }
}
