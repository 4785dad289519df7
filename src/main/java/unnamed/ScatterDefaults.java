/*
 * Builds and edits the metadata longs of an open-addressing table, packing eight one-byte slot
 * controls into each long with the lowest byte first.
 */
package unnamed;

/** The metadata of an empty open-addressing table: one group whose control bytes are all "empty" (0x80), plus the sentinel. */
public final class ScatterDefaults {
    public static final long[] EMPTY_GROUP = {0x8080808080808080L, 0x80808080808080FFL};

    private ScatterDefaults() {
    }

    /** A metadata array for capacity slots (rounded up to whole groups), all empty. */
    static long[] emptyMetadata(int capacity) {
        // Rounds up to whole groups of eight. Capacity 7 gives one group, and one extra long is
        // appended.
        int groups = (capacity + 7) / 8;
        long[] meta = new long[groups + 1];
        java.util.Arrays.fill(meta, 0x8080808080808080L);
        return meta;
    }

    /** Sets the control byte of slot to value (below 0x80: full; 0x80: empty). */
    static void setControl(long[] meta, int slot, int value) {
        int group = slot >> 3;
        // Slot 10 lies in long 1 at bit shift 16, since 10 divided by 8 is 1 and 10 mod 8 is 2.
        int shift = (slot & 7) << 3;
        // Clears the slot's byte and ORs in the new value. Masking with 0xFF keeps a negative int
        // from spilling into the neighbouring bytes.
        meta[group] = (meta[group] & ~(0xFFL << shift)) | ((long) (value & 0xFF) << shift);
    }
}
