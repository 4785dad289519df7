/*
 * Holds one colour, as an int, fixed at construction.
 */
package unnamed;

/** A text colour chosen for a structure-diagram scalar by its kind (boolean, number, null). */
public final class SlugifyStrategy {
    public final int color;

    public SlugifyStrategy(int color) {
        this.color = color;
    }
}
