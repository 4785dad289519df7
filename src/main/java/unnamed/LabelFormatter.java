/*
 * Strips creole markup from text in one regex pass, keeping each match's inner text. When nothing
 * remains, it falls back to key.
 */
package unnamed;

/**
 * The display text of a PlantUML WBS node: its text with the creole markup taken out ({@link #instance}
 * matches **bold**, //italic//, __underline__, ""mono"", --strike--, ~~wave~~ and &lt;b&gt;/&lt;i&gt;/&lt;u&gt;
 * tags; the marked text stays). A node with no text shows its key (alias). The shape draws no text.
 */
public final class LabelFormatter {
    public static final CompiledPattern instance = new CompiledPattern(
            "\\*\\*(.+?)\\*\\*|//(.+?)//|__(.+?)__|\"\"(.+?)\"\"|--(.+?)--|~~(.+?)~~|</?[bBiIuUsS]>");

    private LabelFormatter() {
    }

    public static String format(String text, String key, NodeShape shape) {
        // Null text is treated as empty, so it yields key, or "" when key is null too.
        java.util.regex.Matcher m = instance.pattern.matcher(text != null ? text : "");
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String kept = "";
            // Only one of the six groups can be set per match. Tags have no group, so kept stays
            // empty and the tag is removed: "a **b** <i>" becomes "a b ". There is only one pass,
            // so "**__x__**" gives "__x__".
            for (int g = 1; g <= m.groupCount(); g++) {
                if (m.group(g) != null) {
                    kept = m.group(g);
                    break;
                }
            }
            // quoteReplacement keeps $ and backslashes in the kept text literal, so they are not
            // read as group references.
            m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(kept));
        }
        m.appendTail(sb);
        String out = sb.toString();
        return out.isEmpty() && key != null ? key : out;
    }
}
