/*
 * Holds only the compass side as an immutable string, stored as given with no check that it is one
 * of the four letters.
 */
package unnamed;

/**
 * One end of a C4 relation drawn in a fixed direction (Rel_U, Rel_D, Rel_L, Rel_R, ...): alias is
 * the side of the node box the line leaves or enters, as a compass point ("n", "s", "e", "w"),
 * which becomes the relation's fromPort/toPort.
 */
public final class RelationEndpoint {
    public final String alias;

    public RelationEndpoint(String alias) {
        this.alias = alias;
    }
}
