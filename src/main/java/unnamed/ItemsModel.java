/*
 * Holds the mutable state of one sankey diagram while it is read: public raw item and link lists,
 * an optional title, and a diagnostic sink of its own.
 */
package unnamed;

import java.util.*;

/** A Mermaid items-and-links diagram being collected (sankey): items, links, title and diagnostics. */
public class ItemsModel {
    public ArrayList items = new ArrayList();
    public ArrayList links = new ArrayList();
    public String title;
    public DiagnosticSink diagnostics = new DiagnosticSink();

    public ItemsModel() {
    }
}
