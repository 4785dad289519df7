/*
 * A mutable accumulator for a class diagram, filled while parsing and then turned into the
 * ClassDiagram IR.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class diagram being collected: classes by id, relations, packages (name -> LinkedHashSet of
 * member ids) with their display info ({@link NoteInfo}), notes, settings and diagnostics
 * (DiagramFactory kinds 15/16 make the ClassDiagram IR).
 */
public class ClassDiagramData {
    /**
     * Insertion-ordered maps keep classes in the order they were first added.
     */
    public final LinkedHashMap classes = new LinkedHashMap();
    public final ArrayList relations = new ArrayList();
    /**
     * Packages likewise keep the order in which they were first put.
     */
    public final LinkedHashMap packages = new LinkedHashMap();
    public final Map packageInfo = new LinkedHashMap();
    public final ArrayList notes = new ArrayList();
    public final Map attributes = new LinkedHashMap();
    public final MultiHolder diagnostics = new MultiHolder(22);
}
