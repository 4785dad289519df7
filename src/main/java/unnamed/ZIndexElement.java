package unnamed;

/** The drawing order among siblings (Compose's ZIndexElement): higher is drawn later, on top. */
public final class ZIndexElement extends ModifierNodeElement {
    public final float zIndex;

    public ZIndexElement(float zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ZIndexElement && ((ZIndexElement) other).zIndex == zIndex;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(zIndex);
    }

    /** The node: places the content with the z-index. */
    public static final class Node extends ModifierNode implements LayoutModifier {
        public ZIndexElement element;

        Node(ZIndexElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
            Placeable p = measurable.measure(c);
            return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
                s.place(p, 0, 0, element.zIndex);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
