/*
 * Holds one actor declaration as three public final fields, set once by the constructor; the class
 * stores them and does nothing else.
 */
package unnamed;

/** An actor declaration (":Name: as A" shorthand): its id, label and whether it is a business actor (":Name:/"). */
public final class ActorDecl {
    public final String id;
    public final String label;
    public final boolean business;

    public ActorDecl(String id, String label, boolean business) {
        this.id = id;
        this.label = label;
        this.business = business;
    }
}
