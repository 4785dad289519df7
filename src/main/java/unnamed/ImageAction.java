/*
 * Normalises its inputs once: a missing element or track list becomes an empty list, and a missing
 * style becomes DiagramStyle.EMPTY, so readers never see null there. items and settings refer to
 * the same objects as elements and style. copy rebuilds the IR with new style hints and keeps
 * every other field.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A time-based diagram IR (gantt, timeline, timing): its elements (tasks, events, signals), the
 * tracks/sections they sit on, the time span, title, source language and style hints
 * (style/settings).
 */
public class ImageAction implements DiagramIR, TimelineDiagram, ImageDiagram {
    public final List elements;
    public final List items;
    public final List tracks;
    public final TimeRange span;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;
    public final DiagramStyle settings;

    /** Tracks (sections, resources, signals) first, then the elements, as the snapshots build it (s7: was elements first). */
    public ImageAction(List tracks, List elements, TimeRange span, String title, DiagramType type, DiagramStyle style) {
        this.elements = elements != null ? elements : Collections.emptyList();
        this.items = this.elements;
        this.tracks = tracks != null ? tracks : Collections.emptyList();
        this.span = span;
        this.title = title;
        this.type = type;
        this.style = style != null ? style : DiagramStyle.EMPTY;
        this.settings = this.style;
    }

    /** The same IR with other style hints. */
    public static ImageAction copy(ImageAction d, DiagramStyle style) {
        // A null style here yields DiagramStyle.EMPTY, because the constructor replaces it.
        return new ImageAction(d.tracks, d.elements, d.span, d.title, d.type, style);
    }
}
