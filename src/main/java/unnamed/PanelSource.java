package unnamed;

/** A tree IR (mindmap, WBS): the root node (content), title, source language, style hints. */
public class PanelSource implements DiagramIR {
    public final PanelTitle content;
    public final Object root;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public PanelSource(Object root, String title, DiagramType type, DiagramStyle style) {
        this.root = root;
        this.content = root instanceof PanelTitle ? (PanelTitle) root : null;
        this.title = title;
        this.type = type;
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }
}
