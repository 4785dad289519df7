/*
 * Tracks the open inline constructs as a stack. appendRun scans from the innermost token outward
 * and either removes a matching mark run or pushes a new one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of inline constructs open at some point of a paragraph's text (tokens holds
 * InlineTokens, innermost last). appendRun toggles a mark run: a run equal to an open one closes
 * it, any other run opens.
 */
public final class InlineState {
    public final List tokens;
    public final boolean strict;

    public InlineState(int capacity, boolean strict) {
        this.tokens = new ArrayList(Math.max(0, capacity));
        this.strict = strict;
    }

    public void appendRun(char markChar, int count) {
        for (int i = tokens.size() - 1; i >= 0; i--) {
            Object token = tokens.get(i);
            // Code spans and math stop the scan, so a run inside them never closes a run opened
            // outside; it is pushed as new instead.
            if (token instanceof BacktickRun || token instanceof DollarMarker || token instanceof DoubleDollarMarker) {
                break;
            }
            // A match needs the same character and the same count: an open ** is not closed by *,
            // which is pushed instead.
            if (token instanceof MarkRun && ((MarkRun) token).markChar == markChar && ((MarkRun) token).count == count) {
                tokens.remove(i);
                return;
            }
        }
        tokens.add(new MarkRun(markChar, count));
    }
}
