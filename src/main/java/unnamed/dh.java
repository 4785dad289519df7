package unnamed;

/** A layout-node setter under this name; the objects are {@link LayoutNodeSetter}s (fh0's). */
public interface dh {
}
