/*
 * An immutable holder where each constructor sets one side: the owner form leaves kind 0, the kind
 * form leaves owner null.
 */
package unnamed;

/** A holder of its owner (a stream parser's table form) or of a lookup kind. */
public class LookupHolder {
    public final Object owner;
    public final int kind;

    public LookupHolder(Object owner) {
        this.owner = owner;
        this.kind = 0;
    }

    public LookupHolder(int kind) {
        this.owner = null;
        this.kind = kind;
    }
}
