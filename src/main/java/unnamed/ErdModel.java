/*
 * Holds the mutable collections a Mermaid ER parse fills in; direction starts at Direction.TB, and
 * every field is public and can be replaced.
 */
package unnamed;

import java.util.*;

/** A Mermaid ER diagram being collected: entities, relationships, direction and diagnostics. */
public class ErdModel {
    public ArrayList entities = new ArrayList();
    public ArrayList relationships = new ArrayList();
    public Direction direction = Direction.TB;
    public DiagnosticSink diagnostics = new DiagnosticSink();

    public ErdModel() {
    }
}
