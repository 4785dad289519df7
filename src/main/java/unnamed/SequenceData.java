/*
 * Mutable collector that parsing fills in place; every field is public and read directly by
 * whatever builds the diagram.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A Mermaid sequence diagram being collected: participants by id (definition order), messages and
 * notes in order, autonumber start (null: off) and format, diagnostics (DiagramFactory kinds 5/6
 * make the ListData IR).
 */
public class SequenceData {
    /**
     * Insertion order keeps participants in the order they were first put; putting an existing id
     * again replaces its value but keeps its position.
     */
    public final LinkedHashMap participants = new LinkedHashMap();
    public final ArrayList messages = new ArrayList();
    public final ArrayList notes = new ArrayList();
    public Number autonumber;
    public String autonumberFormat = "";
    public final MultiHolder diagnostics = new MultiHolder(22);
    /** Fragments not closed yet (loop/alt/... and box), innermost last; closed ones go to notes (s9). */
    public final ArrayList openFragments = new ArrayList();
}
