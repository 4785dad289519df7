package unnamed;

/** The layout node's init setter under this name; the object is a {@link LayoutNodeSetter}. */
public interface NodeInit {
}
