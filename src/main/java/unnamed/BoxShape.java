/*
 * Single shared shape instance whose NamedShape name is "rect".
 */
package unnamed;

/** Node shape "rect". */
public final class BoxShape extends NamedShape {
    public static final BoxShape INSTANCE = new BoxShape();

    private BoxShape() {
        super("rect");
    }
}
