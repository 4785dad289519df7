/*
 * Two-valued state stored in an AttachmentHolder's state field.
 */
package unnamed;

/** Whether the node an {@link AttachmentHolder} tracks is attached to a layout node. */
public enum AttachState {
    Attached,
    Detached
}
