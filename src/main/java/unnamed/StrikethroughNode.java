/*
 * A marker node type with only a no-argument constructor; all its state and behaviour come from
 * g05.
 */
package unnamed;

/** Struck-through inline text (~~x~~). */
public class StrikethroughNode extends g05 {

    public StrikethroughNode() {
    }
}
