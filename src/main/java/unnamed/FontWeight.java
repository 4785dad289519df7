/*
 * A validated font weight number, with the nine standard weights as shared constants. Equality,
 * hashing and ordering all use the weight number alone, so new FontWeight(700) equals BOLD and
 * sorts after NORMAL.
 */
package unnamed;

/** A font weight 1..1000 (Compose's FontWeight); Weights is its other name. */
public class FontWeight implements Weights, Comparable<FontWeight>, FontWeightSpec, ej1, FontDescriptor, TextWeight {
    public static final FontWeight THIN = new FontWeight(100);
    public static final FontWeight EXTRA_LIGHT = new FontWeight(200);
    public static final FontWeight LIGHT = new FontWeight(300);
    public static final FontWeight NORMAL = new FontWeight(400);
    public static final FontWeight MEDIUM = new FontWeight(500);
    public static final FontWeight SEMI_BOLD = new FontWeight(600);
    public static final FontWeight BOLD = new FontWeight(700);
    public static final FontWeight EXTRA_BOLD = new FontWeight(800);
    public static final FontWeight BLACK = new FontWeight(900);

    public final int weight;

    public FontWeight(int weight) {
        // Both bounds are inclusive: 1 and 1000 are accepted, while 0 or 1001 throw
        // IllegalArgumentException before the field is set.
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public int compareTo(FontWeight other) {
        // Sorts in ascending order by number. A null argument throws NullPointerException when
        // other.weight is read.
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeight && ((FontWeight) other).weight == weight;
    }

    @Override
    public int hashCode() {
        // Returning the weight itself keeps hashCode consistent with equals, which compares only
        // the weight.
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
