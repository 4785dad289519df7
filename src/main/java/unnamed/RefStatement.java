/*
 * An immutable holder of one TextLabel; it defines no behaviour beyond implementing Statement.
 */
package unnamed;

/** An activity statement carrying only text: a note, or a parser marker ("__plantuml_...__::" prefix) read by ActivityDiagramBuilder.buildBlock. */
public final class RefStatement implements Statement {
    public final TextLabel label;

    public RefStatement(TextLabel label) {
        this.label = label;
    }
}
