/*
 * Computes start offsets for children along one axis, with equal gaps between neighbours, and
 * writes them into a caller-supplied array.
 */
package unnamed;

/** Arrangement placement (Compose's Arrangement.SpaceBetween). */
public final class KotlinUtilsKt {
    private KotlinUtilsKt() {
    }

    /**
     * Places children of sizes along totalSize with the free space spread evenly between them and
     * none before the first or after the last (a single child starts at 0). With reverse the
     * children are laid out from the far end (right-to-left rows).
     */
    public static void arrange(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int n = sizes.length;
        // With no children, outPositions is left untouched.
        if (n == 0) return;
        int consumed = 0;
        for (int size : sizes) consumed += size;
        // For example, total 100 with sizes 10, 20, 30 gives a gap of (100 - 60) / 2 = 20 and
        // positions 0, 30, 70. If the children overflow, the gap is negative and they overlap.
        float gap = n > 1 ? (float) (totalSize - consumed) / (n - 1) : 0.0f;
        float current = 0.0f;
        if (reverse && n == 1) {
            // A lone child in a reversed row still sits at the start of the reversed order, i.e.
            // the far end.
            outPositions[0] = totalSize - sizes[0];
            return;
        }
        for (int k = 0; k < n; k++) {
            // With reverse, the last child is placed first at 0 and the first child ends at the
            // far end; the same sizes give positions 90, 50, 0. Each position is rounded, while
            // the float running total keeps the exact sum.
            int i = reverse ? n - 1 - k : k;
            outPositions[i] = Math.round(current);
            current += sizes[i] + gap;
        }
    }
}
