/*
 * Provides the single shared shape named stadium.
 */
package unnamed;

/** Node shape "stadium". */
public final class PillShape extends NamedShape {
    public static final PillShape INSTANCE = new PillShape();

    private PillShape() {
        super("stadium");
    }
}
