/*
 * Tracks an if block while its statements are parsed. index chooses which branch currentStatements
 * returns, so changing index sends later statements to another branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An open activity if block: its branches (if, elseif..., else), the branch being filled, and the
 * edge source and label that apply to the if node (set by a legacy arrow inside it).
 */
public final class IfState extends BlockState {
    public final ArrayList branches;
    public int index;
    public String sourceId;
    public String label;

    public IfState(ArrayList branches, String sourceId, String label) {
        this.branches = branches;
        this.sourceId = sourceId;
        this.label = label;
    }

    /** Masked form: bit 2 leaves sourceId null, bit 4 leaves label null (bit 8: index 0). */
    public IfState(ArrayList branches, String sourceId, String label, int mask) {
        // For example, mask 6 drops both sourceId and label; bit 8 needs no handling because index
        // already starts at 0.
        this(branches, (mask & 2) != 0 ? null : sourceId, (mask & 4) != 0 ? null : label);
    }

    @Override
    public List currentStatements() {
        // index must name an existing branch; on an empty list, or with index past the end, get
        // throws IndexOutOfBoundsException.
        return ((IfBranch) branches.get(index)).statements;
    }
}
