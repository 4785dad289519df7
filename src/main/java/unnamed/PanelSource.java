/*
 * Holds one tree diagram's inputs: the root object as given, typed views of it for the superclass
 * and content, the title, the diagram type and a style that is never null.
 */
package unnamed;

/** A tree IR (mindmap, WBS): the root node (content), title, source language, style hints. */
public class PanelSource extends PanelDiagram implements DiagramIR {
    public final PanelTitle content;
    public final Object root;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public PanelSource(Object root, String title, DiagramType type, DiagramStyle style) {
        // The superclass gets the root only when it is a PanelModel; any other root, or null,
        // gives it null.
        super(root instanceof PanelModel ? (PanelModel) root : null);
        this.root = root;
        this.content = root instanceof PanelTitle ? (PanelTitle) root : null;
        this.title = title;
        this.type = type;
        // A null style becomes DiagramStyle.EMPTY, so readers of style need no null check.
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }
}
