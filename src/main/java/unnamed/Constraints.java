/*
 * Packs four layout bounds into one long and reads them back. create validates the bounds, picks a
 * width/height bit split that fits both, and stores its index in the low two bits; every reader
 * first decodes that index through WIDTH_BITS to find its field. copy, constrain, offset, loosen
 * and the fixed helpers unpack with the readers and repack through create, so they inherit its
 * checks and throw on negative minimums, inverted bounds or sizes too large to pack.
 */
package unnamed;

/**
 * Layout constraints (Compose's Constraints): minimum and maximum width and height in pixels packed
 * into one long; a maximum of {@link #Infinity} means unbounded. Static helpers work on the packed
 * long; an instance boxes one value ({@code packed}, also {@code a} through {@link pj0}).
 *
 * <p>Packing: bits 0-1 pick how the 31 bits of each half are shared between width and height
 * (13/18, 15/16, 16/15 or 18/13), so a bounded size up to 262142 fits in one dimension. The low
 * half holds minWidth then minHeight, the high half maxWidth+1 then maxHeight+1 (0 = unbounded).
 */
public final class Constraints extends pj0 {
    public static final int Infinity = Integer.MAX_VALUE;

    // focus index -> bits for the width; the height gets 31 - that.
    private static final int[] WIDTH_BITS = {16, 18, 15, 13};

    public final long packed;
    /** The packed constraints under another name (the same long as packed; dr3b). */
    public final long value;

    public Constraints(long packed) {
        super(packed);
        this.packed = packed;
        this.value = packed;
    }

    /**
     * Compose's Constraints.copy with defaults: each bit of mask (1 minWidth, 2 maxWidth,
     * 4 minHeight, 8 maxHeight) keeps c's value instead of the one given. (dr3b)
     */
    public static long copy(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? minWidth(c) : minWidth, (mask & 2) != 0 ? maxWidth(c) : maxWidth,
                (mask & 4) != 0 ? minHeight(c) : minHeight, (mask & 8) != 0 ? maxHeight(c) : maxHeight);
    }

    private static int widthBits(long c) {
        // The low two bits are the focus index, always 0 to 3, so the array lookup cannot go out
        // of range.
        return WIDTH_BITS[(int) (c & 3L)];
    }

    private static int bitsFor(int size) {
        // Returns the fewest bits among 13, 15, 16 and 18 that can hold size + 1; the bound is
        // strict because maximums are stored one higher. Example: 8190 needs 13 bits, since 8191 =
        // 0x1FFF fits, but 8191 needs 15.
        if (size < 0x1FFF) {
            return 13;
        }
        if (size < 0x7FFF) {
            return 15;
        }
        if (size < 0xFFFF) {
            return 16;
        }
        if (size < 0x3FFFF) {
            return 18;
        }
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }

    /** Packs the four bounds; a maximum of {@link #Infinity} is unbounded. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth < minWidth || maxHeight < minHeight || minWidth < 0 || minHeight < 0) {
            throw new IllegalArgumentException("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth
                    + "), maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight
                    + ") and both minWidth and minHeight must be >= 0");
        }
        // An unbounded maximum is stored as 0, so only the minimum has to fit; a bounded maximum
        // is at least the minimum and so covers it.
        int needW = bitsFor(maxWidth == Infinity ? minWidth : maxWidth);
        int needH = bitsFor(maxHeight == Infinity ? minHeight : maxHeight);
        int focus = -1;
        // Takes the first split in table order that fits both sides. Example: needing 13 and 18
        // bits rejects 16/15, 18/13 and 15/16 and picks index 3 (13/18); needing 18 and 15 fits
        // none and throws.
        for (int i = 0; i < 4; i++) {
            if (WIDTH_BITS[i] >= needW && 31 - WIDTH_BITS[i] >= needH) {
                focus = i;
                break;
            }
        }
        if (focus < 0) {
            throw new IllegalArgumentException("Can't represent a width of " + (maxWidth == Infinity ? minWidth : maxWidth)
                    + " and height of " + (maxHeight == Infinity ? minHeight : maxHeight) + " in Constraints");
        }
        // Maximums are stored plus one so that 0 is free to mean unbounded; 1L keeps the addition
        // in long arithmetic.
        long maxW = maxWidth == Infinity ? 0 : maxWidth + 1L;
        long maxH = maxHeight == Infinity ? 0 : maxHeight + 1L;
        int minHeightOffset = 2 + WIDTH_BITS[focus];
        // Trace of create(0, 100, 0, Infinity): both sides need 13 bits, focus 0 gives the width
        // 16 bits, and the long is 101 << 33 with every other field 0.
        return focus | ((long) minWidth << 2) | ((long) minHeight << minHeightOffset) | (maxW << 33)
                | (maxH << (minHeightOffset + 31));
    }

    /** Compose's {@code Constraints(...)} with defaults: bit i of {@code mask} set takes the default of argument i. */
    public static long createDefault(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Infinity : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Infinity : maxHeight);
    }

    public static int minWidth(long c) {
        return (int) ((c >>> 2) & ((1L << widthBits(c)) - 1));
    }

    public static int maxWidth(long c) {
        int v = (int) ((c >>> 33) & ((1L << widthBits(c)) - 1));
        // A stored 0 decodes to Infinity, anything else to the stored value minus one; in the
        // trace, bits 33-48 hold 101, giving maxWidth 100.
        return v == 0 ? Infinity : v - 1;
    }

    public static int minHeight(long c) {
        int w = widthBits(c);
        // Height fields take the remaining 31 - w bits, starting right after the width field in
        // the same half.
        return (int) ((c >>> (2 + w)) & ((1L << (31 - w)) - 1));
    }

    public static int maxHeight(long c) {
        int w = widthBits(c);
        int v = (int) ((c >>> (33 + w)) & ((1L << (31 - w)) - 1));
        return v == 0 ? Infinity : v - 1;
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != Infinity;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != Infinity;
    }

    public static boolean hasFixedWidth(long c) {
        return minWidth(c) == maxWidth(c);
    }

    public static boolean hasFixedHeight(long c) {
        return minHeight(c) == maxHeight(c);
    }

    public static boolean isZero(long c) {
        // Only the maximums are tested: a maximum of 0 forces that side to 0, while Infinity never
        // counts as zero.
        return maxWidth(c) == 0 || maxHeight(c) == 0;
    }

    /** Exactly {@code width} × {@code height}. */
    public static long fixed(int width, int height) {
        return create(width, width, height, height);
    }

    public static long fixedWidth(int width) {
        return create(width, width, 0, Infinity);
    }

    public static long fixedHeight(int height) {
        return create(0, Infinity, height, height);
    }

    private static int clamp(int v, int min, int max) {
        // Gives min when v is below it and otherwise caps at max; with max Infinity nothing is
        // capped.
        return v < min ? min : Math.min(v, max);
    }

    /** {@code other} limited to the range of {@code c}. */
    public static long constrain(long c, long other) {
        int minW = minWidth(c), maxW = maxWidth(c), minH = minHeight(c), maxH = maxHeight(c);
        // Each bound of other is clamped into c's range, so the result lies inside c. Example: c
        // of 10..100 wide and other of 0..Infinity gives 10..100.
        return create(clamp(minWidth(other), minW, maxW), clamp(maxWidth(other), minW, maxW),
                clamp(minHeight(other), minH, maxH), clamp(maxHeight(other), minH, maxH));
    }

    public static int constrainWidth(long c, int width) {
        return clamp(width, minWidth(c), maxWidth(c));
    }

    public static int constrainHeight(long c, int height) {
        return clamp(height, minHeight(c), maxHeight(c));
    }

    /** A packed IntSize limited to the range of {@code c}. */
    public static long constrainSize(long c, long size) {
        return IntSizes.pack(constrainWidth(c, IntSizes.width(size)), constrainHeight(c, IntSizes.height(size)));
    }

    /** Shrinks (negative) or grows the bounds by {@code horizontal}/{@code vertical}, never below 0. */
    public static long offset(long c, int horizontal, int vertical) {
        int maxW = maxWidth(c), maxH = maxHeight(c);
        // Unbounded maximums stay unbounded and bounded ones move with the minimums. Every result
        // is floored at 0, so min <= max still holds, and create throws if growth makes a size too
        // large to pack.
        return create(Math.max(0, minWidth(c) + horizontal), maxW == Infinity ? Infinity : Math.max(0, maxW + horizontal),
                Math.max(0, minHeight(c) + vertical), maxH == Infinity ? Infinity : Math.max(0, maxH + vertical));
    }

    /** The same bounds with the minimums set to 0. */
    public static long loosen(long c) {
        return create(0, maxWidth(c), 0, maxHeight(c));
    }

    public static String describe(long c) {
        int maxW = maxWidth(c), maxH = maxHeight(c);
        return "Constraints(minWidth = " + minWidth(c) + ", maxWidth = " + (maxW == Infinity ? "Infinity" : String.valueOf(maxW))
                + ", minHeight = " + minHeight(c) + ", maxHeight = " + (maxH == Infinity ? "Infinity" : String.valueOf(maxH)) + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares the packed long with the field a of any pj0, so two instances with the
        // same packed value are equal; hashCode hashes the same long.
        return other instanceof pj0 && ((pj0) other).a == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return describe(packed);
    }
}
