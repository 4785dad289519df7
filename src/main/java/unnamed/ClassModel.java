/*
 * Collects the pieces of a Mermaid class diagram while it is being parsed. ClassStatements.sync
 * reassigns most of these fields to point at the parser's own lists.
 */
package unnamed;

import java.util.*;

/** A Mermaid class diagram being collected: entities by id, relations, notes, namespaces, styles, direction and diagnostics. */
public class ClassModel {
    /**
     * A LinkedHashMap keeps entities in the order they were first added.
     */
    public LinkedHashMap entitiesById = new LinkedHashMap();
    public ArrayList relations = new ArrayList();
    public ArrayList notes = new ArrayList();
    public ArrayList namespaces = new ArrayList();
    public ArrayList styles = new ArrayList();
    /**
     * The diagram direction is TB until a direction statement changes it.
     */
    public Direction direction = Direction.TB;
    public DiagnosticSink diagnostics = new DiagnosticSink();
    /** Names of the namespaces open while parsing (innermost last; s6). */
    public final ArrayList<String> openNamespaces = new ArrayList<>();

    public ClassModel() {
    }
}
