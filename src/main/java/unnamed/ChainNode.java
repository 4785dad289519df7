/*
 * Holds an id plus weight, bias and neighbour links, which stay null until assigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChainNode implements ListMember {
    public final int id;
    public final List siblings;
    public Float weight;
    public Float biasPercent;
    public ChainLink previous;
    public ChainLink next;

    public ChainNode(int id, ArrayList siblings) {
        this.id = id;
        this.siblings = siblings;
        this.weight = null;
        this.biasPercent = null;
        this.previous = null;
        this.next = null;
    }

    @Override
    public final boolean isListed() {
        // A linear search of the shared siblings list, matching by identity since equals is not
        // overridden.
        return this.siblings.contains(this);
    }
}
