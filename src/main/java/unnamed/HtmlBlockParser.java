/*
 * start skips up to three spaces of indent, requires '<', then classifies the rest of the line
 * with kindOf. Any kind but 0 opens a one-line HtmlBlock inside a ParsedBlock that also records
 * the kind. kindOf tries the start conditions in a fixed order and returns the first one that
 * matches.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Starts an HTML block of one of the seven CommonMark kinds (1 script/pre/style/textarea,
 * 2 comment, 3 processing instruction, 4 declaration, 5 CDATA, 6 block-level tag, 7 any complete
 * tag alone on its line, which cannot interrupt a paragraph). The first line is the block's first
 * content line; the cursor is left at the tag so the block parser can test the end condition on it.
 */
public final class HtmlBlockParser implements CustomBlockParser {
    /**
     * Lowercase names; the matched tag is lowercased before comparison, so <DIV> matches div.
     */
    static final String[] BLOCK_TAGS = {"address", "article", "aside", "base", "basefont", "blockquote", "body",
            "caption", "center", "col", "colgroup", "dd", "details", "dialog", "dir", "div", "dl", "dt", "fieldset",
            "figcaption", "figure", "footer", "form", "frame", "frameset", "h1", "h2", "h3", "h4", "h5", "h6", "head",
            "header", "hr", "html", "iframe", "legend", "li", "link", "main", "menu", "menuitem", "nav", "noframes",
            "ol", "optgroup", "option", "p", "param", "search", "section", "summary", "table", "tbody", "td", "tfoot",
            "th", "thead", "title", "tr", "track", "ul"};
    /**
     * Case-insensitive; the tag must be followed by whitespace, '>' or the end of the line, so
     * <prefix> does not count as pre.
     */
    static final Pattern KIND_1 = Pattern.compile("^<(script|pre|style|textarea)(\\s|>|$)", Pattern.CASE_INSENSITIVE);
    /**
     * Opening or closing tag; the name must end at whitespace, '>', '/>' or the end of the line,
     * so <div class=x> matches with group 1 = div.
     */
    static final Pattern KIND_6 = Pattern.compile("^</?([a-zA-Z][a-zA-Z0-9-]*)(\\s|/?>|$)");
    /**
     * The whole line must be one complete open or close tag, with optional attributes and only
     * whitespace after it: <span id="a"> matches, <span>text does not.
     */
    static final Pattern KIND_7 = Pattern.compile(
            "^(<[a-zA-Z][a-zA-Z0-9-]*(\\s+[a-zA-Z_:][a-zA-Z0-9_.:-]*(\\s*=\\s*([^\\s\"'=<>`]+|'[^']*'|\"[^\"]*\"))?)*\\s*/?>|</[a-zA-Z][a-zA-Z0-9-]*\\s*>)\\s*$");

    @Override
    public int priority() {
        return 130;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // At most three spaces; with a fourth the line would be indented code, so '<' must be
        // found by then.
        cursor.skipSpaces(3);
        if (cursor.peek() != '<') {
            return null;
        }
        String rest = cursor.rest();
        // A paragraph counts as open when the current block has text; only the kind 7 test uses
        // this.
        int kind = kindOf(rest, current != null && current.text != null);
        if (kind == 0) {
            return null;
        }
        HtmlBlock html = new HtmlBlock(kind);
        // The range covers only the start line when the block is opened.
        html.setRange(new LineRange(lineIndex, lineIndex + 1));
        ParsedBlock open = new ParsedBlock(html, lineIndex, lineIndex, 0);
        open.kind = kind;
        // The line is stored from the '<' on, so the skipped indent is not kept.
        open.lines.add(rest);
        return open;
    }

    static int kindOf(String s, boolean paragraphOpen) {
        if (KIND_1.matcher(s).find()) {
            return 1;
        }
        // The order of the tests decides ties: <pre> is kind 1 even though the kind 7 pattern
        // would also match it.
        if (s.startsWith("<!--")) {
            return 2;
        }
        if (s.startsWith("<?")) {
            return 3;
        }
        if (s.startsWith("<![CDATA[")) {
            return 5;
        }
        // Needs a letter right after "<!"; the length test keeps charAt(2) inside the string when
        // the text is just "<!".
        if (s.length() > 2 && s.startsWith("<!") && Character.isLetter(s.charAt(2))) {
            return 4;
        }
        java.util.regex.Matcher m = KIND_6.matcher(s);
        if (m.find()) {
            // Locale.ROOT keeps the lowercasing independent of the device locale.
            String tag = m.group(1).toLowerCase(Locale.ROOT);
            for (String t : BLOCK_TAGS) {
                if (t.equals(tag)) {
                    return 6;
                }
            }
        }
        // Kind 7 cannot start while a paragraph is open, so such a line stays paragraph text.
        if (!paragraphOpen && KIND_7.matcher(s).find()) {
            return 7;
        }
        // 0 means the line does not start an HTML block, and start then returns null.
        return 0;
    }
}
