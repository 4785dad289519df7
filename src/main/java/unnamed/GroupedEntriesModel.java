/*
 * Mutable collector: groups and diagnostics start empty and title starts null; callers fill them
 * in while reading input.
 */
package unnamed;

import java.util.*;

/** A Mermaid timeline being collected: groups of entries, title and diagnostics. */
public class GroupedEntriesModel {
    public ArrayList groups = new ArrayList();
    public String title;
    public DiagnosticSink diagnostics = new DiagnosticSink();

    public GroupedEntriesModel() {
    }
}
