package unnamed;

import java.util.Map;

/**
 * Mutable holder of lookup maps, aliases and a root node. Each field is null until assigned.
 */
public final class LookupTables {
    public Map byId;
    public Map byName;
    public Map byKey;
    public LookupNode root;
    public Map aliases;

    // Mermaid style side tables handed to a renderer (MermaidStreamParser): classDef name to
    // ClassDefValue, node id (NodeId) to class names, node id to style, the default link style
    // and edge index to link style.
    public Map classDefs;
    public Map classes;
    public Map styles;
    public ClassDefValue defaultLinkStyle;
    public Map linkStyles;
    // The table set a DiagramData starts with (all the shared empty map).
    public Map primaryTable;
    public Map secondaryTable;
    public Map tertiaryTable;
    public Map extraTable;
}
