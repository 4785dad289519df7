/*
 * Aliases four FontWeight constants under the Weights type; the assignments need FontWeight to
 * implement Weights.
 */
package unnamed;

/** Font weights under the name some files use: each constant is the {@link FontWeight} of that name. */
public interface Weights {
    Weights NORMAL = FontWeight.NORMAL;
    Weights MEDIUM = FontWeight.MEDIUM;
    Weights SEMIBOLD = FontWeight.SEMI_BOLD;
    Weights BOLD = FontWeight.BOLD;
}
