/*
 * Parses Mermaid gauge statements one at a time into the inherited ValueModel fields. accept joins
 * a statement's tokens into text to find the keyword and the title, but reads numbers from the
 * tokens themselves. A number that does not convert and an unknown keyword each add an error
 * diagnostic instead of throwing, and the statement is then dropped.
 */
package unnamed;

import java.util.List;

/**
 * The Mermaid gauge being parsed (a {@link ValueModel}: value, min, max, title, diagnostics).
 * Statements: the "gauge" header (optionally followed by a title), "title T", "value N", "min N",
 * "max N" (also "value: N" ...). A number that does not parse, or an unknown statement, is an
 * error diagnostic.
 */
public class GaugeIrBuilder extends ValueModel {
    public GaugeIrBuilder() {
    }

    /** Reads one statement (its tokens). */
    public final void accept(List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        // A statement whose joined text is blank changes nothing and adds no diagnostic.
        if (text.isEmpty()) {
            return;
        }
        // The keyword ends at the first whitespace or colon, so "value:42" and "value 42" both
        // give "value"; lowercasing with Locale.ROOT also lets "MAX" match.
        int space = indexOfSeparator(text);
        String keyword = (space < 0 ? text : text.substring(0, space)).toLowerCase(java.util.Locale.ROOT);
        String rest = space < 0 ? "" : text.substring(space + 1).trim();
        // Handles "value : 42", where the rest still starts with the colon after the split at the
        // space.
        if (rest.startsWith(":")) {
            rest = rest.substring(1).trim();
        }
        switch (keyword) {
            case "gauge":
                // "gauge title Speed" sets the title to Speed; a bare "gauge" header leaves the
                // title untouched.
                if (rest.startsWith("title")) {
                    this.title = stripQuotes(rest.substring(5).trim());
                }
                return;
            case "title":
                this.title = stripQuotes(rest);
                return;
            case "value":
            case "min":
            case "max": {
                // The number is the statement's last token (a number, or a word that reads as one).
                Double number = null;
                // Every token that is not a newline or comment overwrites number, so the last one
                // decides; a trailing word that does not convert leaves number null and triggers
                // the error below.
                for (Object token : tokens) {
                    int kind = ((DiagramBackendRef) token).kind;
                    if (kind != DiagramBackendRef.NEWLINE && kind != DiagramBackendRef.COMMENT) {
                        number = DotNodeSettings.toDouble((ValueNode) token);
                    }
                }
                if (number == null) {
                    this.diagnostics.add(new Diagnostic(Severity.ERROR, "Gauge " + keyword + " is not a number: " + rest, "MERMAID-E401"));
                    return;
                }
                if (keyword.equals("value")) {
                    this.value = number;
                } else if (keyword.equals("min")) {
                    this.min = number;
                } else {
                    this.max = number;
                }
                return;
            }
            default:
                this.diagnostics.add(new Diagnostic(Severity.ERROR, "Unknown gauge statement: " + text, "MERMAID-E402"));
        }
    }

    private static int indexOfSeparator(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || c == ':') {
                return i;
            }
        }
        return -1;
    }

    private static String stripQuotes(String text) {
        // Quotes are removed only as a pair at both ends; a lone quote character is returned as it
        // is.
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }
}
