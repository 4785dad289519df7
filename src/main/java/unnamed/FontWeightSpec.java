/*
 * Interface aliases for three FontWeight constants. They are the same instances, so == comparisons
 * hold.
 */
package unnamed;

/** A font weight under this name; the objects are {@link FontWeight}s. */
public interface FontWeightSpec {
    FontWeight NORMAL = FontWeight.NORMAL;
    FontWeight MEDIUM = FontWeight.MEDIUM;
    FontWeight BOLD = FontWeight.BOLD;
}
