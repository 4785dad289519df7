/*
 * Holds three fixed string sets that the lexer checks by membership; lookups are case-sensitive,
 * so "TD" is listed but "td" is not.
 */
package unnamed;

import java.util.Set;

/** Word sets of the Mermaid lexer: statement keywords, C4 macro names and arrow spellings. */
public final class DiagramKeywords {
    /**
     * Set.of makes each set unmodifiable and fails at class initialisation if an entry is listed
     * twice.
     */
    public static final Set<String> KEYWORDS = Set.of("graph", "flowchart", "subgraph", "end", "direction", "classDef", "class",
            "style", "linkStyle", "click", "call", "href", "callback", "title", "accTitle", "accDescr", "section", "dateFormat",
            "axisFormat", "excludes", "includes", "todayMarker", "tickInterval", "weekday", "TB", "TD", "BT", "RL", "LR");
    public static final Set<String> C4_TOKENS = Set.of("C4Context", "C4Container", "C4Component", "C4Dynamic", "C4Deployment");
    public static final Set<String> ARROW_TOKENS = Set.of("-->", "---", "-.->", "-.-", "==>", "===", "<-->", "--o", "--x", "o--o",
            "x--x", "<==>", "~~~", "->", "->>", "-->>", "-x", "-)", "--)", "<<->>", "<<-->>");

    private DiagramKeywords() {
    }
}
