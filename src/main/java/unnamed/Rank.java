/*
 * Plain holder for one DOT rank statement: the kind text and the list of node ids, both stored as
 * given.
 */
package unnamed;

import java.util.ArrayList;

/** A DOT rank constraint: kind ("same", "min", "source", "max", "sink") and its node ids. */
public class Rank {
    public final String kind;
    public final ArrayList nodes;

    public Rank(String kind, ArrayList nodes) {
        this.kind = kind;
        this.nodes = nodes;
    }
}
