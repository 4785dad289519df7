/*
 * Value wrapper around a list of segments, with equals and hashCode delegating to the list. Inputs
 * whose lists hold equal elements in the same order are equal. The list is kept by reference, so
 * later changes to it show up in equality and hashing.
 */
package unnamed;

import java.util.ArrayList;

public final class InlineFlowInput {
    public final ArrayList segments;

    public InlineFlowInput(ArrayList segments) {
        this.segments = segments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InlineFlowInput) && this.segments.equals(((InlineFlowInput) obj).segments);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "InlineFlowInput(segments=" + this.segments + ")";
    }
}
