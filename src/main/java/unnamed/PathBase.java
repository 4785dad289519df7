package unnamed;

/** Base of the objects of a vector drawable's tree (VectorDrawableCompat's VObject): groups and paths. */
public abstract class PathBase {
}
