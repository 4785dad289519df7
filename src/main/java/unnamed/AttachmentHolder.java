/*
 * Mutable fields with no defaults: both read null until first set.
 */
package unnamed;

/**
 * Tracks one {@link AttachableNode}: its attach state and, while it is attached, the node itself
 * (the node sets both on attach and detach).
 */
public final class AttachmentHolder {
    public AttachState state;
    public AttachableNode owner;
}
