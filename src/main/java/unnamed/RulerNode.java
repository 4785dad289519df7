/*
 * A ruler's value is looked up per scope. A ruler without op reads its own entry in the scope's
 * values map. A ruler with an InnermostOp or OutermostOp hands the work to that op, which can
 * combine other rulers through merge. Both paths fall back to a default the caller gives.
 */
package unnamed;

/**
 * A ruler (Compose's VerticalRuler when vertical is 1, HorizontalRuler when 0): a position a
 * layout gives a value in a {@link CanvasSink}, or, with op set, one merged from other rulers
 * ({@link InnermostOp} for vertical ones, {@link OutermostOp} for horizontal ones).
 */
public final class RulerNode {
    public final int vertical;
    public final Object op;

    public RulerNode(int vertical, Object op) {
        this.vertical = vertical;
        this.op = op;
    }

    /** This ruler's position in scope, or defaultValue when it has none. */
    public int valueIn(CanvasSink scope, int defaultValue) {
        // Merged rulers never read the map for themselves; their op alone decides the value.
        if (op instanceof InnermostOp) {
            return ((InnermostOp) op).calculate(scope, defaultValue);
        }
        if (op instanceof OutermostOp) {
            return ((OutermostOp) op).calculate(scope, defaultValue);
        }
        // The map is keyed by the ruler object, with no equals override, and defaultValue is
        // returned when it has no entry for this ruler.
        Integer value = scope.values.get(this);
        return value != null ? value : defaultValue;
    }

    /** The greatest (side 0) or smallest (side 1) position among rulers that have one; defaultValue when none does. */
    static int merge(RulerNode[] rulers, int side, CanvasSink scope, int defaultValue) {
        boolean found = false;
        int result = 0;
        for (RulerNode ruler : rulers) {
            // Integer.MIN_VALUE is passed as the default for merged rulers so one with no value
            // can be told apart and skipped; a ruler whose stored position is exactly MIN_VALUE is
            // skipped as well.
            Integer value = ruler.op == null ? scope.values.get(ruler) : Integer.valueOf(ruler.valueIn(scope, Integer.MIN_VALUE));
            if (value == null || value == Integer.MIN_VALUE) {
                continue;
            }
            // Example: with side 0 and values 3 then 7, the first value gives 3 and then max(3, 7)
            // gives 7; with side 1 the result stays 3.
            result = !found ? value : (side == 0 ? Math.max(result, value) : Math.min(result, value));
            found = true;
        }
        return found ? result : defaultValue;
    }
}
