package unnamed;

import java.util.LinkedHashMap;

/**
 * The rules a diagram source sets for its nodes, in source order: style overrides per node id
 * (Mermaid style / classDef applied to nodes) and links per node id (Mermaid click ... href).
 */
public class StyleRules {
    public final LinkedHashMap<String, ElementDecoration> nodeStyles = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> links = new LinkedHashMap<>();
}
