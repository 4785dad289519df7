package unnamed;

/** The root node of a tree IR (mindmap, WBS); every tree node kind implements it. */
public interface PanelTitle {
}
