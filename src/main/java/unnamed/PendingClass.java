/*
 * Records only the name of a class whose member block is still open.
 */
package unnamed;

/** A class whose member body ('{') is still open: the lines that follow are its members until '}'. */
public final class PendingClass {
    public final String name;

    public PendingClass(String name) {
        this.name = name;
    }
}
