package unnamed;

import java.util.Collections;
import java.util.List;

/** A user-journey IR under the name the journey layout uses: stages (items), title, source language, style hints. */
public class JourneyIr implements DiagramIR, JourneyDiagram {
    public final List items;
    public final List stages;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public JourneyIr(List items, String title, DiagramType type, DiagramStyle style) {
        this.items = items != null ? items : Collections.emptyList();
        this.stages = this.items;
        this.title = title;
        this.type = type;
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }
}
