/*
 * Represents a parser as a tree of operation lists. append and concat build sequences out of new
 * nodes and leave their inputs unchanged, so a structure can be shared between several results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A date-time parser as a tree (kotlinx-datetime's ParserStructure): operations run in order, then
 * parsing goes on with one of followedBy (alternatives), none when it is empty.
 */
public final class ParserStructure {
    public final List operations;
    public final List followedBy;

    public ParserStructure(List operations, List followedBy) {
        this.operations = operations;
        this.followedBy = followedBy;
    }

    /** This parser followed by other: other is appended after every path through this one. */
    public ParserStructure append(ParserStructure other) {
        // A leaf takes other's operations after its own and inherits other's branches. A node with
        // branches instead pushes other down into every branch, copying the tree along each path.
        // Example: [a] with branches [b] and [c], appended with [d], gives [a] then [b, d] or [c,
        // d].
        if (followedBy.isEmpty()) {
            List ops = new ArrayList(operations);
            ops.addAll(other.operations);
            return new ParserStructure(ops, other.followedBy);
        }
        List next = new ArrayList(followedBy.size());
        for (Object branch : followedBy) {
            next.add(((ParserStructure) branch).append(other));
        }
        return new ParserStructure(operations, next);
    }

    /** The parsers one after another (kotlinx-datetime's concat). */
    public static ParserStructure concat(List parsers) {
        // Folds from the last parser backwards, starting from an empty leaf, so each parser gets
        // the already-joined tail appended; an empty list gives the empty structure.
        ParserStructure result = new ParserStructure(Empty.INSTANCE, Empty.INSTANCE);
        for (int i = parsers.size() - 1; i >= 0; i--) {
            result = ((ParserStructure) parsers.get(i)).append(result);
        }
        return result;
    }

    @Override
    public String toString() {
        return "ParserStructure(" + operations + ", " + followedBy + ")";
    }
}
