/*
 * Boxes a text-direction code as a value object: two instances are equal exactly when their codes
 * match, and the hash is the code itself.
 */
package unnamed;

/** A text direction (Compose's TextDirection, boxed): 1 Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5 ContentOrRtl. */
public final class DirectionValue {
    public static final int LTR = 1;
    public static final int RTL = 2;
    public static final int CONTENT = 3;
    public static final int CONTENT_OR_LTR = 4;
    public static final int CONTENT_OR_RTL = 5;

    /**
     * The constructor does not check the value against 1..5; it stores any int.
     */
    public final int value;

    public DirectionValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DirectionValue && ((DirectionValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
