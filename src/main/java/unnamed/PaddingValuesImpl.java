/*
 * Stores four padding values and an absolute flag, and turns start and end into left and right
 * according to the layout direction unless absolute is set. Top and bottom are returned as stored.
 * Equality and hashing cover all five fields. The short-named accessors return the same values,
 * casting their uf2 argument to LayoutDirection.
 */
package unnamed;

/**
 * Padding on four sides in dp (Compose's PaddingValues): start/end follow the layout direction
 * unless {@code absolute}. Every padding-values name is an interface or superclass of it.
 */
public class PaddingValuesImpl implements PaddingValues, jj3, hj3, Insets {
    public final float start, top, end, bottom;
    public final boolean absolute;

    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        // Defaults to direction-relative padding, so start and end swap sides under Rtl.
        this(start, top, end, bottom, false);
    }

    public PaddingValuesImpl(float start, float top, float end, float bottom, boolean absolute) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.absolute = absolute;
    }

    @Override
    public float calculateLeftPadding(LayoutDirection direction) {
        // Start is on the left except under Rtl without absolute; e.g. start=8, end=16 under Rtl
        // gives a left padding of 16, and with absolute it gives 8.
        return absolute || direction != LayoutDirection.Rtl ? start : end;
    }

    @Override
    public float calculateRightPadding(LayoutDirection direction) {
        // This mirrors calculateLeftPadding: with start=8 and end=16 under Rtl the right padding
        // is 8, and with absolute it stays 16.
        return absolute || direction != LayoutDirection.Rtl ? end : start;
    }

    @Override
    public float calculateTopPadding() {
        return top;
    }

    @Override
    public float calculateBottomPadding() {
        return bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl p = (PaddingValuesImpl) other;
        // Compares with float == field by field; only another PaddingValuesImpl can be equal, not
        // any other PaddingValues.
        return start == p.start && top == p.top && end == p.end && bottom == p.bottom && absolute == p.absolute;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(start, top, end, bottom, absolute);
    }

    @Override
    public String toString() {
        return "PaddingValues(start=" + start + ".dp, top=" + top + ".dp, end=" + end + ".dp, bottom=" + bottom + ".dp)";
    }

    // ---- short names (uh2: UtilityHelpers' inline code padding) ----

    /** calculateLeftPadding under its short name. (uh2) */
    public float b(uf2 layoutDirection) {
        // The cast throws ClassCastException when the uf2 passed is not a LayoutDirection.
        return calculateLeftPadding((LayoutDirection) layoutDirection);
    }

    /** calculateRightPadding under its short name. (uh2) */
    public float c(uf2 layoutDirection) {
        return calculateRightPadding((LayoutDirection) layoutDirection);
    }

    /** The top padding (field b of Compose's PaddingValuesImpl). (uh2) */
    public float getB() {
        return top;
    }

    /** The bottom padding (field d of Compose's PaddingValuesImpl). (uh2) */
    public float getD() {
        return bottom;
    }
}
