package unnamed;

/** A name for the layout-node factory (a function making a node); see {@link LayoutNodeConstructor}. */
public interface NodeCreator extends kotlin.jvm.functions.Function0<Object> {
}
