/*
 * A bit-flag value telling whether bold and italic may be faked; the two query methods test bit 1
 * and bit 2.
 */
package unnamed;

/**
 * Whether missing bold or italic faces may be synthesized (Compose's FontSynthesis): bit 1 weight,
 * bit 2 style.
 */
public final class FontSynthesisSpec {
    public static final FontSynthesisSpec NONE = new FontSynthesisSpec(0);
    public static final FontSynthesisSpec WEIGHT = new FontSynthesisSpec(1);
    public static final FontSynthesisSpec STYLE = new FontSynthesisSpec(2);
    /**
     * Sets every low bit, so both queries return true; NONE gives false for both.
     */
    public static final FontSynthesisSpec ALL = new FontSynthesisSpec(0xffff);

    public final int value;

    public FontSynthesisSpec(int value) {
        this.value = value;
    }

    public boolean synthesizesWeight(){
        return (value & 1) != 0;
    }

    public boolean synthesizesStyle() {
        return (value & 2) != 0;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash are by value, so a new FontSynthesisSpec(3) answers both queries like
        // ALL yet is not equal to it.
        return other instanceof FontSynthesisSpec && ((FontSynthesisSpec) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
