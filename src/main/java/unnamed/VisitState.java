/*
 * OPEN is set while a node's descendants are being explored, and DONE once all of them are.
 */
package unnamed;

/** Depth-first search marks: a node still on the stack, or finished. */
public enum VisitState {
    OPEN,
    DONE
}
