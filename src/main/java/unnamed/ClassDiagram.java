/*
 * An immutable class diagram IR whose list fields are never null. Missing lists become empty, and
 * a missing style becomes DiagramStyle.EMPTY.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A class diagram IR: classes (entities), relations (links), notes, packages/namespaces, style
 * statements, source language and style hints.
 */
public class ClassDiagram implements DiagramIR, ClassDiagramModel {
    public final List entities;
    public final List links;
    public final List notes;
    public final List<ClassPackage> packages;
    public final List styles;
    public final DiagramType type;
    public final DiagramStyle style;

    public ClassDiagram(List entities, List links, List notes, List packages, List styles, DiagramType type, DiagramStyle style, int mask) {
        this.entities = entities != null ? entities : Collections.emptyList();
        this.links = links != null ? links : Collections.emptyList();
        this.notes = notes != null ? notes : Collections.emptyList();
        this.packages = packages != null ? packages : Collections.emptyList();
        // styles follows Kotlin's default mask: when bit 16 is set, styles counts as not given and
        // is empty even if a list was passed. The other fields ignore the mask.
        this.styles = (mask & 16) != 0 || styles == null ? Collections.emptyList() : styles;
        // type is kept as given and may be null.
        this.type = type;
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }
}
