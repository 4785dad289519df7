/*
 * Adds nothing to ImageAction: the constructor hands tracks, elements, span, title, type and style
 * straight on.
 */
package unnamed;

import java.util.List;

/** A Mermaid timeline IR: an {@link ImageAction} built from its sections (tracks) and events (elements). */
public class DiagramGroup extends ImageAction {
    public DiagramGroup(List tracks, List elements, TimeRange span, String title, DiagramType type, DiagramStyle style) {
        super(tracks, elements, span, title, type, style);
    }
}
