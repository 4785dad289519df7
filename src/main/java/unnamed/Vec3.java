package unnamed;

/**
 * An animation vector (Compose's AnimationVector): a fixed number of float components, read by
 * index. {@link AnimationVector} is the same thing under the name the spring spec uses.
 */
public abstract class Vec3 {
    /** The number of components (1 to 4). */
    public abstract int size();

    /** Component i. */
    public abstract float at(int i);
}
