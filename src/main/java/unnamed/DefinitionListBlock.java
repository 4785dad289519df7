/*
 * Immutable block holding an identity and a list of definition items, usable both as a BlockModel
 * and as a MarkdownBlock. Equality and hashing use both fields, and the identity can also be read
 * as a NodeId.
 */
package unnamed;

import java.util.ArrayList;

public final class DefinitionListBlock implements BlockModel, MarkdownBlock {
    public final BlockIdentity identity;
    public final ArrayList items;

    public DefinitionListBlock(BlockIdentity identity, ArrayList items) {
        this.identity = identity;
        this.items = items;
    }

    @Override
    public final BlockIdentity getIdentity() {
        return this.identity;
    }

    /** The identity as the layout reads it (AppUtils.convertNodes gives a NodeId). */
    @Override
    public final NodeId getId() {
        // The cast requires the identity given to the constructor to be a NodeId; any other
        // BlockIdentity makes this throw ClassCastException.
        return (NodeId) this.identity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefinitionListBlock)) {
            return false;
        }
        DefinitionListBlock definitionListBlock = (DefinitionListBlock) obj;
        return this.identity.equals(definitionListBlock.identity) && this.items.equals(definitionListBlock.items);
    }

    public final int hashCode() {
        return this.items.hashCode() + (this.identity.hashCode() * 31);
    }

    public final String toString() {
        return "DefinitionListBlockModel(identity=" + this.identity + ", items=" + this.items + ")";
    }
}
