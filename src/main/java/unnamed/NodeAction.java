package unnamed;

/** A layout node's update block under this name; the objects are {@link LayoutNodeSetter}s. */
public interface NodeAction {
}
