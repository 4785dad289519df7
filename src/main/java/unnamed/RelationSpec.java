/*
 * Holds a requirement relation's three parts as immutable strings and compares by value, so specs
 * parsed from identical lines are equal and hash alike.
 */
package unnamed;

/** A parsed Mermaid requirement relation "from - relationType -> to". */
public final class RelationSpec {
    public final String from;
    public final String to;
    public final String relationType;

    public RelationSpec(String from, String to, String relationType) {
        this.from = from;
        this.to = to;
        this.relationType = relationType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelationSpec)) {
            return false;
        }
        RelationSpec o = (RelationSpec) other;
        return java.util.Objects.equals(from, o.from) && java.util.Objects.equals(to, o.to)
                && java.util.Objects.equals(relationType, o.relationType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(from, to, relationType);
    }

    @Override
    public String toString() {
        return "RelationSpec(from=" + from + ", to=" + to + ", relationType=" + relationType + ")";
    }
}
