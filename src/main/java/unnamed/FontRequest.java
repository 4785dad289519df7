/*
 * An immutable pair of weight and italic flag, with equals and hashCode so it can key lookups.
 */
package unnamed;

/** What a text run asks a font source for: weight (400 normal, 700 bold) and italic. */
public final class FontRequest {
    public final int weight;
    public final boolean italic;

    public FontRequest(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontRequest && ((FontRequest) o).weight == weight && ((FontRequest) o).italic == italic;
    }

    @Override
    public int hashCode() {
        // Example: weight 700 italic hashes to 1401 and upright to 1400; equal requests always
        // hash alike.
        return weight * 2 + (italic ? 1 : 0);
    }
}
