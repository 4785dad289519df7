/*
 * A standalone weight type with the same range check, ordering, equality and text as FontWeight,
 * but not interchangeable with it. Its equals accepts only FontWeightValue, so new
 * FontWeightValue(400) never equals FontWeight.NORMAL.
 */
package unnamed;

/** A font weight (Compose's FontWeight): 100 .. 900. */
public final class FontWeightValue implements Comparable<FontWeightValue> {
    public static final FontWeightValue Thin = new FontWeightValue(100);
    public static final FontWeightValue ExtraLight = new FontWeightValue(200);
    public static final FontWeightValue Light = new FontWeightValue(300);
    public static final FontWeightValue Normal = new FontWeightValue(400);
    public static final FontWeightValue Medium = new FontWeightValue(500);
    public static final FontWeightValue SemiBold = new FontWeightValue(600);
    public static final FontWeightValue Bold = new FontWeightValue(700);
    public static final FontWeightValue ExtraBold = new FontWeightValue(800);
    public static final FontWeightValue Black = new FontWeightValue(900);

    public final int weight;

    public FontWeightValue(int weight) {
        // Accepts any whole number from 1 to 1000 inclusive, not only the hundreds used by the
        // constants. Values out of that range throw IllegalArgumentException.
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public int compareTo(FontWeightValue other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontWeightValue && ((FontWeightValue) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        // Prints the FontWeight prefix, so the text cannot tell this class apart from FontWeight.
        return "FontWeight(weight=" + weight + ")";
    }
}
