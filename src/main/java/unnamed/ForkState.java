/*
 * Tracks an unfinished fork. The constructor seeds branch 0, so currentStatements works at once;
 * index must stay below body.size(), or the lookup throws IndexOutOfBoundsException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An open activity fork: one statement list per branch ("fork again" adds one) and the branch being filled. */
public final class ForkState extends BlockState {
    public final List body = new ArrayList();
    public int index;

    public ForkState() {
        body.add(new ArrayList());
    }

    @Override
    public List currentStatements() {
        return (List) body.get(index);
    }
}
