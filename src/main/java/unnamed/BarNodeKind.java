/*
 * A singleton NodeKind named "Bar"; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

/** A node kind of the PlantUML activity IR: a fork/join or sync bar. */
public final class BarNodeKind extends NodeKind {
    public static final BarNodeKind INSTANCE = new BarNodeKind();

    private BarNodeKind() {
        super("Bar");
    }
}
