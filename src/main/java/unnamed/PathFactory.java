/*
 * Each call to create returns a new PathBuilder with no commands.
 */
package unnamed;

/** Makes empty paths (Compose's Path()). */
public final class PathFactory {
    private PathFactory() {
    }

    public static PathBuilder create() {
        return new PathBuilder();
    }
}
