/*
 * Immutable pairing of an Identity with a list of atoms under value semantics. Two models are
 * equal when their identities are equal and Coroutines.equal accepts their atom lists, and the
 * hash is the identity hash times 31 plus the list hash.
 */
package unnamed;

import java.util.List;

public final class InlineModel {
    public final Identity identity;
    public final List atoms;

    /**
     * Neither argument may be null: hashCode calls methods on both, and equals calls
     * identity.equals.
     */
    public InlineModel(Identity identity, List atoms) {
        super();
        this.identity = identity;
        this.atoms = atoms;
    }

    public boolean equals(Object other) {
        boolean result;
        if(this == other) {
            result = true;
        } else if(!(other instanceof InlineModel)) {
            result = false;
        } else {
            InlineModel model = (InlineModel)other;
            if(this.identity.equals(model.identity) && Coroutines.equal(this.atoms, model.atoms)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        return this.identity.hashCode() * 31 + this.atoms.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InlineModel(identity=");
        builder.append(this.identity);
        builder.append(", atoms=");
        builder.append(this.atoms);
        builder.append(")");
        return builder.toString();
    }
}
