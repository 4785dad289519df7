/*
 * Immutable, ordered group of parts that is compared by its contents.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Parts kept together in order (RankUtil.partGroupOf). */
public final class PartGroup {
    public final List<PartItem> parts;

    public PartGroup(List<PartItem> parts) {
        // The wrapper is read-only but still backed by the caller's list, so later changes made
        // through that list show here.
        this.parts = Collections.unmodifiableList(parts);
    }

    public int size() {
        return parts.size();
    }

    @Override
    public boolean equals(Object other) {
        // Order matters, because List.equals compares the parts position by position.
        return other instanceof PartGroup && ((PartGroup) other).parts.equals(parts);
    }

    @Override
    public int hashCode() {
        return parts.hashCode();
    }
}
