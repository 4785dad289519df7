/*
 * Value-type block model pairing a block identity with its inline content, with equality and
 * hashing covering both fields.
 */
package unnamed;

public final class DefinitionTermBlockModel implements BlockModel {
    public final BlockIdentity identity;
    public final InlineModel inline;

    public DefinitionTermBlockModel(BlockIdentity blockIdentity, InlineModel inlineModel) {
        this.identity = blockIdentity;
        this.inline = inlineModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects of any other type, and null, are unequal because instanceof fails for them.
        if (!(obj instanceof DefinitionTermBlockModel)) {
            return false;
        }
        DefinitionTermBlockModel other = (DefinitionTermBlockModel) obj;
        return this.identity.equals(other.identity) && this.inline.equals(other.inline);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme, e.g. identity hash 2 and inline hash 5 give 2*31+5
        // = 67.
        return this.inline.hashCode() + (this.identity.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DefinitionTermBlockModel(identity=" + this.identity + ", inline=" + this.inline + ")";
    }
}
