/*
 * A use case's id and display label, as produced by the use case parsing methods.
 */
package unnamed;

/** A use case declaration: its id and label. */
public final class UseCaseDecl {
    public final String id;
    public final String label;

    public UseCaseDecl(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
