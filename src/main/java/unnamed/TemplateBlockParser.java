/*
 * Recognises a one-line opening template tag and starts a TemplateBlock for it. start trims the
 * line and requires the {% %} delimiters. It takes the first word as the lower-cased name, accepts
 * it only if NAMES lists it, and stores the remaining text as args.
 */
package unnamed;

import java.util.Locale;

/**
 * Starts a template block "{% name args %}" for the container tags of documentation sites (note,
 * tip, hint, info, warning, danger, caution, important, details, callout, alert, tabs, tab, quote,
 * success, error); the block parser closes it on "{% endname %}".
 */
public final class TemplateBlockParser implements CustomBlockParser {
    static final java.util.Set<String> NAMES = new java.util.HashSet<>(java.util.Arrays.asList("note", "tip", "hint",
            "info", "warning", "danger", "caution", "important", "details", "callout", "alert", "tabs", "tab", "quote",
            "success", "error"));

    @Override
    public int priority() {
        return 350;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        cursor.skipSpaces(3);
        String rest = cursor.rest().trim();
        // A minimum length of 4 keeps the two delimiters from overlapping, so "{%}" is rejected.
        if (rest.length() < 4 || !rest.startsWith("{%") || !rest.endsWith("%}")) {
            return null;
        }
        String inner = rest.substring(2, rest.length() - 2).trim();
        int space = 0;
        while (space < inner.length() && !Character.isWhitespace(inner.charAt(space))) {
            space++;
        }
        // For example, "{% Note Title here %}" gives the name "note" and the args "Title here".
        // "{% endnote %}" fails here, because endnote is not in NAMES.
        String name = inner.substring(0, space).toLowerCase(Locale.ROOT);
        if (!NAMES.contains(name)) {
            return null;
        }
        // The whole line is consumed, so none of it is parsed as content.
        cursor.setIndex(cursor.line.length());
        TemplateBlock block = new TemplateBlock();
        block.name = name;
        block.args = inner.substring(space).trim();
        block.setRange(new LineRange(lineIndex, lineIndex + 1));
        return new ParsedBlock(block, lineIndex, lineIndex, 0);
    }
}
