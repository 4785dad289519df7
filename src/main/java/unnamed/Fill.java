/*
 * Stateless singleton draw style; use INSTANCE, since the constructor is private.
 */
package unnamed;

/** Fill the shape (Compose's Fill draw style). */
public final class Fill extends DrawStyle {
    public static final Fill INSTANCE = new Fill();

    private Fill() {
    }

    @Override
    public String toString() {
        return "Fill";
    }
}
