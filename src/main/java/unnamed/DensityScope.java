/*
 * A Density with one default method, convert, which forwards an int pixel count to intPxToDp.
 */
package unnamed;

/** A name some files give the density a block works in; see {@link Density}. */
public interface DensityScope extends Density {
    /** Pixels to dp (Compose's Int.toDp() in a density scope). (lib2) */
    default float convert(int px) {
        return intPxToDp(px);
    }
}
