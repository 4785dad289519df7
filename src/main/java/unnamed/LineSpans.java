/*
 * Lets a lazy grid ask, line by line, which items sit on a given line.
 */
package unnamed;

import java.util.List;

/**
 * A lazy grid's span provider: the items of a line, each a {@link Pair} of item index (first) and
 * its {@link ComponentKey} (second).
 */
public interface LineSpans {
    List itemsForLine(int line);
}
