/*
 * A one-method callback whose long argument, named size, carries the packed size.
 */
package unnamed;

/**
 * A modifier node that hears its layout node's measured size after each measure (Compose's
 * LayoutAwareModifierNode.onRemeasured), the size as a packed IntSize. LayoutTreeNode calls it.
 */
public interface FrameClock {
    void setTime(long size);
}
