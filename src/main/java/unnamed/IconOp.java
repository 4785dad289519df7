/*
 * Adds no state or behaviour; because equality tests for IconCommand, an IconOp equals an
 * IconCommand with the same fields.
 */
package unnamed;

/** An icon/image draw command under the name some files use; it is an {@link IconCommand}. */
public class IconOp extends IconCommand {
    public IconOp(String name, Bounds rect, int zIndex) {
        super(name, rect, zIndex);
    }
}
