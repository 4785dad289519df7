/*
 * Wraps a JourneyIR so it can also serve as a JourneyDiagram, offering the superclass fields under
 * a second set of names.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A user-journey IR under the name the journey layout and the Mermaid theme pass use: a
 * {@link JourneyIR}, whose stages, source language and style hints it also gives as items, type
 * and style.
 */
public class JourneyIr extends JourneyIR implements JourneyDiagram {
    public final List items;
    public final DiagramType type;
    public final DiagramStyle style;

    public JourneyIr(List items, String title, DiagramType type, DiagramStyle style) {
        // A null items list becomes an empty list and a null style becomes DiagramStyle.EMPTY.
        super(items != null ? items : Collections.emptyList(), title, type, style != null ? style : DiagramStyle.EMPTY);
        // Set after super() runs, so items, type and style are the very objects held as stages,
        // sourceLanguage and styleHints.
        this.items = this.stages;
        this.type = this.sourceLanguage;
        this.style = this.styleHints;
    }
}
