/*
 * A fill-path command carrying a path, a colour and a z-order, plus a shared "circle" shape.
 */
package unnamed;

/**
 * A filled path draw command under the name some files use (it is a {@link FillPathCommand}).
 * {@link #INSTANCE} is the node shape "circle".
 */
public class CircleShape extends FillPathCommand {
    /**
     * INSTANCE is a NamedShape, not a CircleShape, and is typed as ElementKind.
     */
    public static final ElementKind INSTANCE = new NamedShape("circle");

    public CircleShape(PathShape path, int color, int zIndex) {
        super(path, color, zIndex);
    }
}
