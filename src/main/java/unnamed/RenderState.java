/*
 * Three rendering states, declared in the order Pending, Diagram, Fallback, so their ordinals are
 * 0, 1 and 2.
 */
package unnamed;

public enum RenderState {

    Pending,
    Diagram,
    Fallback
}
