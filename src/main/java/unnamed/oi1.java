/*
 * Immutable value pairing a font file name with a weight, compared on both fields so that equal
 * choices match in maps and sets.
 */
package unnamed;

/** A font choice of the app: the font file (kept in the {@link FontStore}) and the weight to use it at. */
public final class oi1 {
    /** The app font: its file, at normal weight. */
    public static final oi1 DEFAULT = new oi1("app_font.ttf", 400);

    public final String fileName;
    public final int weight;

    public oi1(String fileName, int weight) {
        this.fileName = fileName;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof oi1 && ((oi1) other).fileName.equals(fileName) && ((oi1) other).weight == weight;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal choices share a hash: file
        // name "a" at weight 400 gives 97*31+400 = 3407.
        return fileName.hashCode() * 31 + weight;
    }
}
