/*
 * Constant order fixes the ordinals, Message 0 through DEFAULT 4, so inserting or reordering
 * constants shifts them.
 */
package unnamed;

/**
 * The kind of a sequence-diagram event: a message, a note (also an activation change, see
 * {@link SequenceEvent}), a divider line or a delay. DEFAULT is the plain event kind of the app's
 * event bus (FieldSelector).
 */
public enum EventKind {
    Message, Note, Divider, Delay, DEFAULT
}
