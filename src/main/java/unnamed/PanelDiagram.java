/*
 * Holds the root model for subclasses; the constructor stores it as given, null included.
 */
package unnamed;

/** A tree IR as DiagramRenderer kind 23 reads it ({@link PanelSource}): its root node as the model drawn (null when the root is no {@link PanelModel}). */
public abstract class PanelDiagram {
    public final PanelModel model;

    protected PanelDiagram(PanelModel model) {
        this.model = model;
    }
}
