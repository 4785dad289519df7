/*
 * Holds a sequence diagram's intermediate form: participants, events and fragments as lists, plus
 * the source language and style hints. The constructor replaces null lists with empty ones and a
 * null style with DiagramStyle.EMPTY, so readers can iterate the lists and read the style without
 * null checks; only sourceLanguage may stay null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A sequence-diagram IR: participants in column order, events in row order
 * ({@link SequenceEvent}), fragments ({@link FragmentBlock}; Mermaid's snapshot puts its notes
 * here), the source language and the style hints (skinparam-derived "plantuml.sequence.*" and
 * "mermaid.autonumber" settings).
 */
public final class ListData implements DiagramIR {
    public final List participants;
    public final List events;
    public final List fragments;
    public final DiagramType sourceLanguage;
    public final DiagramStyle style;

    public ListData(List participants, List events, List fragments, DiagramType sourceLanguage, DiagramStyle style) {
        this.participants = participants != null ? participants : Collections.emptyList();
        this.events = events != null ? events : Collections.emptyList();
        this.fragments = fragments != null ? fragments : Collections.emptyList();
        this.sourceLanguage = sourceLanguage;
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }

    @Override
    public String toString() {
        // Prints the fragment count rather than the fragments themselves, under the label
        // SequenceIR.
        return "SequenceIR(participants=" + participants + ", events=" + events + ", fragments=" + fragments.size() + ")";
    }
}
