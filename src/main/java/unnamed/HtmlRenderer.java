/*
 * Turns one block's inline markdown into nodes in two passes. First, Run.step scans character by
 * character: plain text collects in buf, while nodes, Delim runs and bracket placeholders go into
 * items in source order. A ']' resolves its bracket at once, running emphasis on the bracket's
 * contents first. After the scan, processEmphasis pairs the remaining delimiters, and finish turns
 * leftovers into text and merges adjacent texts. Each parse gets a new Run, so only the option
 * fields are shared between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The inline parser of a markdown document (the block parser's InlineContext): render(text,
 * target) parses a block's text and appends the inline nodes to target. It follows CommonMark's
 * inline rules (backslash escapes, code spans, entities, autolinks, raw HTML, links and images
 * with inline, full, collapsed and shortcut references, emphasis by delimiter runs, hard and soft
 * breaks) with the usual extensions: ~~strike~~, ~sub~, ^sup^, ==mark==, ++inserted++, $math$,
 * $$math$$, \(math\), \[math\], [^footnote] references, image sizes ![a](u =WxH) and attribute
 * lists ![a](u){.c}, and bare http(s):// and www. links. Link references come from the
 * document's definitions (refs.entries) and then from linkRefs.
 *
 * Nodes made: TextNode (text), EscapedNode, TextContent (code span), InlineMath, CharHolder
 * (emphasis, currentChar = delimiter), NumberedNode (strong), StrikethroughNode, SubscriptNode,
 * SuperscriptNode, HighlightNode, InsertedNode, LinkNode, ImageNode, FootnoteReference,
 * HtmlInlineNode, HardBreakNode, SoftBreakNode.
 */
public final class HtmlRenderer implements InlineContext {
    /**
     * Document definitions, consulted before linkRefs; lookup tolerates either being null.
     */
    public final ChannelTable refs;
    public final Map linkRefs;
    /**
     * When set, destinations that LinkUtils.isUnsafe flags become "", except data:image/ URIs on
     * images; autolinks are blanked too.
     */
    public final boolean safe;
    /**
     * Raw HTML is recognised only when allowHtml is set and escapeHtml is not; otherwise '<' stays
     * literal text.
     */
    public final boolean allowHtml;
    public final boolean escapeHtml;
    /**
     * Applied to each flushed text chunk, so escapes, code spans and link URLs are untouched.
     */
    public final boolean smartQuotes;

    /**
     * Anchored with lookingAt at a '<'. It matches an open tag with attributes, a closing tag, a
     * comment, a processing instruction, a declaration or CDATA, each through its closing '>'.
     */
    static final Pattern HTML_TAG = Pattern.compile(
            "<(?:[a-zA-Z][a-zA-Z0-9-]*(?:\\s+[a-zA-Z_:][a-zA-Z0-9_.:-]*(?:\\s*=\\s*(?:[^\\s\"'=<>`]+|'[^']*'|\"[^\"]*\"))?)*\\s*/?"
                    + "|/[a-zA-Z][a-zA-Z0-9-]*\\s*|!--(?:(?!--)[\\s\\S])*?--|\\?[\\s\\S]*?\\?|![A-Za-z][^>]*|!\\[CDATA\\[[\\s\\S]*?\\]\\])>");
    static final Pattern AUTOLINK_URI = Pattern.compile("<([a-zA-Z][a-zA-Z0-9+.-]{1,31}:[^\\s<>]*)>");
    static final Pattern AUTOLINK_EMAIL = Pattern.compile(
            "<([a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*)>");
    static final Pattern BARE_URL = Pattern.compile("(?:https?://|www\\.)[^\\s<]*[^\\s<?!.,:*_~'\")\\]]");
    /**
     * Either number may be empty: "=100x" gives a width of 100 and no height.
     */
    static final Pattern IMAGE_SIZE = Pattern.compile("^=\\s*(\\d*)\\s*x\\s*(\\d*)");

    public HtmlRenderer(ChannelTable refs, Map linkRefs, boolean safe, boolean allowHtml, boolean escapeHtml, boolean smartQuotes) {
        this.refs = refs;
        this.linkRefs = linkRefs;
        this.safe = safe;
        this.allowHtml = allowHtml;
        this.escapeHtml = escapeHtml;
        this.smartQuotes = smartQuotes;
    }

    @Override
    public void render(String text, ParentNode target) {
        // Nodes are appended in source order.
        for (Node node : parse(text)) {
            target.appendChild(node);
        }
    }

    /** The inline nodes of text. */
    public List<Node> parse(String text) {
        // Each call gets its own Run, so one renderer can parse many blocks without carrying state
        // between them.
        return new Run(text).parse();
    }

    // ---------------------------------------------------------------------------------------

    /** A delimiter run still waiting for its partner. */
    static final class Delim {
        final char ch;
        /**
         * Lowered by processEmphasis as characters are used; origCount keeps the scanned length
         * for the rule of three in compatible.
         */
        int count;
        final int origCount;
        /**
         * Fixed at scan time from the flanking rules in delimiterRun.
         */
        final boolean canOpen;
        final boolean canClose;

        Delim(char ch, int count, boolean canOpen, boolean canClose) {
            this.ch = ch;
            this.count = count;
            this.origCount = count;
            this.canOpen = canOpen;
            this.canClose = canClose;
        }

        String text() {
            // Only the unused characters remain: "***" after a pair of two has been used gives
            // "*".
            return String.valueOf(ch).repeat(count);
        }
    }

    /** An open '[' or '![': the placeholder's index in the item list. */
    static final class Bracket {
        /**
         * Stays in items as literal text if no link forms; closeBracket finds it by identity.
         */
        final TextNode placeholder;
        final boolean image;
        /**
         * Cleared on '[' openers once a link closes inside them, so links never nest; an inactive
         * opener's ']' is literal.
         */
        boolean active = true;

        Bracket(TextNode placeholder, boolean image) {
            this.placeholder = placeholder;
            this.image = image;
        }
    }

    final class Run {
        final String s;
        /**
         * Holds Node and Delim objects; brackets is a stack of open '[' and '!['; buf holds text
         * not yet flushed; pos is the scan index.
         */
        final ArrayList<Object> items = new ArrayList<>();
        final ArrayList<Bracket> brackets = new ArrayList<>();
        final StringBuilder buf = new StringBuilder();
        int pos;

        Run(String s) {
            this.s = s;
        }

        List<Node> parse() {
            while (pos < s.length()) {
                step();
            }
            // The final text must be flushed before emphasis runs, or it would be missing from
            // items.
            flush();
            processEmphasis(items, 0);
            return finish(items);
        }

        void flush() {
            if (buf.length() > 0) {
                String t = buf.toString();
                // Smart punctuation sees one chunk at a time, so a quote at the start of a chunk
                // counts as following a space.
                items.add(new TextNode(smartQuotes ? smart(t) : t));
                buf.setLength(0);
            }
        }

        void add(Node node) {
            // Flushing first keeps the text that came before a node ahead of it.
            flush();
            items.add(node);
        }

        char at(int i) {
            // Out-of-range reads give '\0', which matches no markup character, so lookbehind and
            // lookahead at the string's edges need no bounds checks.
            return i >= 0 && i < s.length() ? s.charAt(i) : '\0';
        }

        void step() {
            char c = s.charAt(pos);
            switch (c) {
                case '\\':
                    backslash();
                    return;
                case '`':
                    codeSpan();
                    return;
                case '$':
                    dollar();
                    return;
                case '*':
                case '_':
                    // '*' and '_' accept runs of any length.
                    delimiterRun(c, Integer.MAX_VALUE);
                    return;
                case '~':
                    // "~" can form a subscript and "~~" a strikethrough; a run of three or more is
                    // literal.
                    delimiterRun(c, 2);
                    return;
                case '=':
                case '+':
                    // These need exactly two characters with no third on either side: "==" may
                    // become a delimiter, while a lone '=' or "===" stays text.
                    if (at(pos + 1) == c && at(pos + 2) != c && at(pos - 1) != c) {
                        delimiterRun(c, 2);
                    } else {
                        buf.append(c);
                        pos++;
                    }
                    return;
                case '^':
                    // Only a single '^' is a delimiter; "^^" is literal.
                    delimiterRun(c, 1);
                    return;
                case '!':
                    if (at(pos + 1) == '[') {
                        openBracket(true);
                    } else {
                        buf.append(c);
                        pos++;
                    }
                    return;
                case '[':
                    // "[^" is tried as a footnote reference first and falls back to an ordinary
                    // bracket.
                    if (at(pos + 1) == '^' && footnoteReference()) {
                        return;
                    }
                    openBracket(false);
                    return;
                case ']':
                    closeBracket();
                    return;
                case '<':
                    angle();
                    return;
                case '&':
                    entity();
                    return;
                case '\n':
                    lineBreak();
                    return;
                case 'h':
                case 'w':
                    if (bareUrl()) {
                        return;
                    }
                    buf.append(c);
                    pos++;
                    return;
                default:
                    buf.append(c);
                    pos++;
            }
        }

        void backslash() {
            char next = at(pos + 1);
            // "\(x\)" gives inline math and "\[x\]" display math. The content must be non-empty,
            // otherwise the '(' or '[' falls through to an escape. For "\(x\)" at pos 0, close is
            // found at 3 > 2, giving InlineMath("x"), and pos becomes 5.
            if (next == '(' || next == '[') {
                String close = next == '(' ? "\\)" : "\\]";
                int end = s.indexOf(close, pos + 2);
                if (end > pos + 2) {
                    add(new InlineMath(s.substring(pos + 2, end).trim(), next == '['));
                    pos = end + 2;
                    return;
                }
            }
            // A backslash before a newline is a hard break; the next line's leading spaces are
            // dropped.
            if (next == '\n') {
                add(new HardBreakNode());
                pos += 2;
                skipLeadingSpaces();
                return;
            }
            // An escaped punctuation character becomes its own node, so it is never re-read as
            // markup or merged into text.
            if (next != '\0' && isAsciiPunct(next)) {
                add(new EscapedNode(String.valueOf(next)));
                pos += 2;
                return;
            }
            // A backslash before anything else is literal.
            buf.append('\\');
            pos++;
        }

        void codeSpan() {
            // Closing requires a run of exactly the opening length. For "``a`b``", the single '`'
            // at 3 is skipped, and the pair at 5 closes with "a`b".
            int run = 0;
            int i = pos;
            while (at(i) == '`') {
                run++;
                i++;
            }
            int search = i;
            while (true) {
                int close = s.indexOf('`', search);
                if (close < 0) {
                    // With no matching close, the opening run is literal and scanning resumes
                    // after it, so the rest is parsed as ordinary inline text.
                    buf.append("`".repeat(run));
                    pos = i;
                    return;
                }
                int closeRun = 0;
                int k = close;
                while (at(k) == '`') {
                    closeRun++;
                    k++;
                }
                if (closeRun == run) {
                    // Newlines become spaces. One space is stripped from each end only when both
                    // are present and the content is not all blank: "` a `" gives "a", while "`
                    // `" stays two spaces.
                    String code = s.substring(i, close).replace('\n', ' ');
                    if (code.length() >= 2 && code.charAt(0) == ' ' && code.charAt(code.length() - 1) == ' ' && !code.isBlank()) {
                        code = code.substring(1, code.length() - 1);
                    }
                    TextContent node = new TextContent();
                    node.text = code;
                    add(node);
                    pos = k;
                    return;
                }
                search = k;
            }
        }

        void dollar() {
            // "$$x$$" is display math. "$$$$" has no content (end equals pos+2), so it stays
            // literal.
            if (at(pos + 1) == '$') {
                int end = s.indexOf("$$", pos + 2);
                if (end > pos + 2) {
                    add(new InlineMath(s.substring(pos + 2, end).trim(), true));
                    pos = end + 2;
                    return;
                }
                buf.append("$$");
                pos += 2;
                return;
            }
            char next = at(pos + 1);
            boolean afterDigit = Character.isDigit(at(pos - 1));
            // A single '$' opens math only when it does not follow a digit and is followed by a
            // non-space, so "5$" and "$ 5" stay text.
            if (!afterDigit && next != '\0' && !Character.isWhitespace(next)) {
                int i = pos + 1;
                while (i < s.length()) {
                    char c = s.charAt(i);
                    if (c == '\\') {
                        // A backslash skips the next character, so "\$" never closes; the content
                        // is kept raw.
                        i += 2;
                        continue;
                    }
                    if (c == '$') {
                        // A closing '$' must follow a non-space and not precede a digit or another
                        // '$'. In "$5 and $6", the second '$' follows a space, so no math forms
                        // and the first '$' is literal.
                        if (!Character.isWhitespace(s.charAt(i - 1)) && !Character.isDigit(at(i + 1)) && at(i + 1) != '$') {
                            add(new InlineMath(s.substring(pos + 1, i), false));
                            pos = i + 1;
                            return;
                        }
                        if (at(i + 1) == '$') {
                            // Reaching "$$" or a blank line ends the search, and the '$' becomes
                            // text.
                            break;
                        }
                    }
                    if (c == '\n' && at(i + 1) == '\n') {
                        break;
                    }
                    i++;
                }
            }
            buf.append('$');
            pos++;
        }

        void delimiterRun(char c, int maxRun) {
            int start = pos;
            int count = 0;
            while (at(pos) == c) {
                count++;
                pos++;
            }
            // An over-long run is entirely literal: "~~~" stays three tildes.
            if (count > maxRun) {
                buf.append(String.valueOf(c).repeat(count));
                return;
            }
            // The string's edges count as whitespace.
            char before = start > 0 ? s.charAt(start - 1) : '\n';
            char after = pos < s.length() ? s.charAt(pos) : '\n';
            boolean beforeWs = Character.isWhitespace(before);
            boolean afterWs = Character.isWhitespace(after);
            boolean beforePunct = isPunct(before);
            boolean afterPunct = isPunct(after);
            // These are CommonMark's left- and right-flanking tests. In "a*b", both hold, so '*'
            // can open and close.
            boolean left = !afterWs && (!afterPunct || beforeWs || beforePunct);
            boolean right = !beforeWs && (!beforePunct || afterWs || afterPunct);
            boolean canOpen;
            boolean canClose;
            if (c == '_') {
                // '_' inside a word cannot open or close: in "snake_case" both flanks hold and
                // neither neighbour is punctuation, so both flags are false.
                canOpen = left && (!right || beforePunct);
                canClose = right && (!left || afterPunct);
            } else {
                canOpen = left;
                canClose = right;
            }
            // Delim objects bypass buf, so pending text is flushed first to keep source order.
            flush();
            items.add(new Delim(c, count, canOpen, canClose));
        }

        void openBracket(boolean image) {
            TextNode placeholder = new TextNode(image ? "![" : "[");
            add(placeholder);
            brackets.add(new Bracket(placeholder, image));
            pos += image ? 2 : 1;
        }

        boolean footnoteReference() {
            int close = s.indexOf(']', pos + 2);
            // Rejects "[^]" and a missing ']'.
            if (close <= pos + 2) {
                return false;
            }
            String label = s.substring(pos + 2, close);
            for (int i = 0; i < label.length(); i++) {
                char c = label.charAt(i);
                if (Character.isWhitespace(c) || c == '[' || c == '^') {
                    return false;
                }
            }
            // "[^x]:" or "[^x](" is not treated as a footnote reference, so normal bracket parsing
            // takes over.
            if (at(close + 1) == ':' || at(close + 1) == '(') {
                return false;
            }
            add(new FootnoteReference(label, 0));
            pos = close + 1;
            return true;
        }

        void closeBracket() {
            // Text before ']' must be in items so the bracket's contents and textBetween see it.
            flush();
            Bracket opener = brackets.isEmpty() ? null : brackets.get(brackets.size() - 1);
            // A ']' with no opener is literal.
            if (opener == null) {
                buf.append(']');
                pos++;
                return;
            }
            if (!opener.active) {
                // A ']' closing an opener inside a link is popped and kept literal; the opener's
                // placeholder stays as text.
                brackets.remove(brackets.size() - 1);
                buf.append(']');
                pos++;
                return;
            }
            int openerIndex = indexOfIdentity(items, opener.placeholder);
            int after = pos + 1;
            // Tries an inline "(...)" destination first, then a full reference "[foo][bar]" (label
            // "bar"). After that, "[foo][]" and "[foo]" use the bracket's own text as the label,
            // with end past "[]" or right after ']' respectively. If a non-empty label is
            // undefined, no fallback to the bracket text is tried.
            LinkTarget target = inlineTarget(after, opener.image);
            String labelText = null;
            if (target == null) {
                int[] end = new int[1];
                String label = referenceLabel(after, end);
                if (label != null && label.length() > 0) {
                    target = lookup(label);
                    if (target != null) {
                        target.end = end[0];
                    }
                } else {
                    labelText = textBetween(openerIndex);
                    target = lookup(labelText);
                    if (target != null) {
                        target.end = label != null ? end[0] : after;
                    }
                }
            }
            if (target == null) {
                // With no target, the ']' is literal and the placeholder stays as text.
                brackets.remove(brackets.size() - 1);
                buf.append(']');
                pos++;
                return;
            }
            // Emphasis inside the brackets is paired first, from just after the placeholder, so no
            // delimiter pairs across the link boundary.
            processEmphasis(items, openerIndex + 1);
            ArrayList<Node> children = new ArrayList<>();
            for (int k = openerIndex + 1; k < items.size(); k++) {
                children.add(toNode(items.get(k)));
            }
            // Removes the placeholder and the contents, which the new node replaces.
            while (items.size() > openerIndex) {
                items.remove(items.size() - 1);
            }
            brackets.remove(brackets.size() - 1);
            String url = target.url;
            // In safe mode, an unsafe destination is blanked, except data:image/ URIs on images.
            if (safe && LinkUtils.isUnsafe(url) && !(opener.image && url.trim().toLowerCase().startsWith("data:image/"))) {
                url = "";
            }
            ContainerNode node;
            if (opener.image) {
                ImageNode image = new ImageNode(url, target.title);
                image.width = target.width;
                image.height = target.height;
                // Alt text is the children's plain text, so formatting inside the brackets is
                // dropped.
                StringBuilder alt = new StringBuilder();
                for (Node child : children) {
                    MarkdownModel.appendPlainText(child, alt);
                }
                image.altText = alt.toString();
                pos = target.end;
                // A "{...}" directly after an image's ')' is its attribute list. Without a '}',
                // the '{' is left for normal scanning.
                if (at(pos) == '{') {
                    int close = s.indexOf('}', pos);
                    if (close > pos) {
                        image.attributes = AttributeListPlugin.parseAttributes(s.substring(pos + 1, close));
                        pos = close + 1;
                    }
                }
                node = image;
            } else {
                node = new LinkNode(url, target.title);
                // Every remaining '[' opener is an ancestor of this link, so deactivating them
                // prevents nested links; image openers stay usable.
                for (Bracket b : brackets) {
                    if (!b.image) {
                        b.active = false;
                    }
                }
                pos = target.end;
            }
            for (Node child : children) {
                node.appendChild(child);
            }
            items.add(node);
        }

        String textBetween(int openerIndex) {
            StringBuilder sb = new StringBuilder();
            // Delimiters not yet paired are written as their characters, so "[*a*]" yields a label
            // with both asterisks.
            for (int k = openerIndex + 1; k < items.size(); k++) {
                Object item = items.get(k);
                if (item instanceof Delim) {
                    sb.append(((Delim) item).text());
                } else {
                    MarkdownModel.appendSourceText((Node) item, sb);
                }
            }
            return sb.toString();
        }

        /** A reference label "[label]" at i (end[0] set past it), "" for "[]", null when none. */
        String referenceLabel(int i, int[] end) {
            if (at(i) != '[') {
                return null;
            }
            int k = i + 1;
            StringBuilder label = new StringBuilder();
            // A nested '[' or an unterminated label gives null, as does a label over 999
            // characters. Backslash pairs are kept raw: "[a\]b]" gives "a\]b".
            while (k < s.length() && s.charAt(k) != ']') {
                char c = s.charAt(k);
                if (c == '[') {
                    return null;
                }
                if (c == '\\' && k + 1 < s.length()) {
                    label.append(c).append(s.charAt(k + 1));
                    k += 2;
                    continue;
                }
                label.append(c);
                k++;
            }
            if (k >= s.length() || label.length() > 999) {
                return null;
            }
            end[0] = k + 1;
            return label.toString();
        }

        LinkTarget lookup(String label) {
            // Keys are compared after LinkUtils.normalizeLabel; an empty key never matches.
            String key = LinkUtils.normalizeLabel(label);
            if (key.isEmpty()) {
                return null;
            }
            Object def = refs != null ? refs.entries.get(key) : null;
            if (def == null && linkRefs != null) {
                // linkRefs is tried by normalized key and then by the raw label. Its values may be
                // a LinkDefinition or a plain URL string.
                def = linkRefs.get(key);
                if (def == null) {
                    def = linkRefs.get(label);
                }
            }
            if (def instanceof LinkDefinition) {
                LinkDefinition d = (LinkDefinition) def;
                // end is 0 here; closeBracket sets it from the label's position.
                return new LinkTarget(d.destination, d.title, 0);
            }
            if (def instanceof CharSequence) {
                return new LinkTarget(def.toString(), null, 0);
            }
            return null;
        }

        /** An inline destination "(url "title")" at i, or null. */
        LinkTarget inlineTarget(int i, boolean image) {
            if (at(i) != '(') {
                return null;
            }
            int k = skipWs(i + 1);
            String dest;
            if (at(k) == '<') {
                // A "<...>" destination may contain spaces but not a newline, and a backslash
                // skips the next character; without a '>' there is no link.
                int close = k + 1;
                while (close < s.length() && s.charAt(close) != '>' && s.charAt(close) != '\n') {
                    if (s.charAt(close) == '\\') {
                        close++;
                    }
                    close++;
                }
                if (at(close) != '>') {
                    return null;
                }
                dest = s.substring(k + 1, close);
                k = close + 1;
            } else {
                // A bare destination ends at whitespace, a control character or an unbalanced ')':
                // in "(a(b)c)" the destination is "a(b)c". It may be empty, as in "[a]()".
                int depth = 0;
                int start = k;
                while (k < s.length()) {
                    char c = s.charAt(k);
                    if (c == '\\' && k + 1 < s.length()) {
                        k += 2;
                        continue;
                    }
                    if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                        break;
                    }
                    if (c == '(') {
                        depth++;
                    } else if (c == ')') {
                        if (depth == 0) {
                            break;
                        }
                        depth--;
                    }
                    k++;
                }
                dest = s.substring(start, k);
            }
            Integer width = null;
            Integer height = null;
            String title = null;
            k = skipWs(k);
            // The size may come before the title, as in "![a](u =100x50)", giving width 100 and
            // height 50. Digits too large for an int reject the whole target.
            if (image && at(k) == '=') {
                Matcher m = IMAGE_SIZE.matcher(s.substring(k));
                if (m.find()) {
                    try {
                        width = m.group(1).isEmpty() ? null : Integer.valueOf(m.group(1));
                        height = m.group(2).isEmpty() ? null : Integer.valueOf(m.group(2));
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    k = skipWs(k + m.end());
                }
            }
            char q = at(k);
            // The title may use "", '' or (). Backslash pairs are kept raw here and then unescaped
            // and entity-decoded; an unterminated title means no link.
            if (q == '"' || q == '\'' || q == '(') {
                char close = q == '(' ? ')' : q;
                int t = k + 1;
                StringBuilder sb = new StringBuilder();
                while (t < s.length() && s.charAt(t) != close) {
                    if (s.charAt(t) == '\\' && t + 1 < s.length()) {
                        sb.append(s.charAt(t)).append(s.charAt(t + 1));
                        t += 2;
                        continue;
                    }
                    sb.append(s.charAt(t));
                    t++;
                }
                if (t >= s.length()) {
                    return null;
                }
                title = EntityUtils.unescapeEntities(DocumentParser.unescape(sb.toString()));
                k = skipWs(t + 1);
            }
            // The size may also follow the title, but only if none came before it.
            if (image && width == null && height == null && at(k) == '=') {
                Matcher m = IMAGE_SIZE.matcher(s.substring(k));
                if (m.find()) {
                    try {
                        width = m.group(1).isEmpty() ? null : Integer.valueOf(m.group(1));
                        height = m.group(2).isEmpty() ? null : Integer.valueOf(m.group(2));
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    k = skipWs(k + m.end());
                }
            }
            if (at(k) != ')') {
                return null;
            }
            // The destination is unescaped, entity-decoded and normalized; end points just past
            // ')'.
            String url = LinkUtils.normalizeUrl(EntityUtils.unescapeEntities(DocumentParser.unescape(dest)));
            LinkTarget target = new LinkTarget(url, title, k + 1);
            target.width = width;
            target.height = height;
            return target;
        }

        int skipWs(int i) {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return i;
        }

        void angle() {
            // Tried in order: URI autolink, e-mail autolink, then raw HTML; if none matches, '<'
            // is literal.
            String rest = s.substring(pos);
            Matcher uri = AUTOLINK_URI.matcher(rest);
            if (uri.lookingAt()) {
                String url = uri.group(1);
                // The link text keeps the URI as typed, even when safe mode blanks the
                // destination.
                LinkNode link = new LinkNode(LinkUtils.normalizeUrl(safe && LinkUtils.isUnsafe(url) ? "" : url), null);
                link.appendChild(new TextNode(url));
                add(link);
                pos += uri.end();
                return;
            }
            Matcher email = AUTOLINK_EMAIL.matcher(rest);
            if (email.lookingAt()) {
                // E-mail autolinks get a "mailto:" prefix and skip the safe check.
                LinkNode link = new LinkNode("mailto:" + email.group(1), null);
                link.appendChild(new TextNode(email.group(1)));
                add(link);
                pos += email.end();
                return;
            }
            if (allowHtml && !escapeHtml) {
                Matcher tag = HTML_TAG.matcher(rest);
                if (tag.lookingAt()) {
                    String html = tag.group();
                    // The angle brackets are stripped: "<b>" is stored as "b".
                    add(new HtmlInlineNode(html.substring(1, html.length() - 1)));
                    pos += tag.end();
                    return;
                }
            }
            buf.append('<');
            pos++;
        }

        void entity() {
            int[] end = new int[1];
            String value = EntityUtils.decodeAt(s, pos, end);
            if (value != null) {
                // The decoded character goes into buf, so it becomes plain text and smart
                // punctuation applies to it: "&amp;" gives "&".
                buf.append(value);
                pos = end[0];
            } else {
                buf.append('&');
                pos++;
            }
        }

        void lineBreak() {
            int trailing = 0;
            // Only spaces count, not tabs. In "a  \nb", two trailing spaces are removed and a hard
            // break is added; fewer gives a soft break.
            while (trailing < buf.length() && buf.charAt(buf.length() - 1 - trailing) == ' ') {
                trailing++;
            }
            buf.setLength(buf.length() - trailing);
            if (trailing >= 2) {
                add(new HardBreakNode());
            } else {
                add(new SoftBreakNode());
            }
            pos++;
            // The next line's indentation is dropped.
            skipLeadingSpaces();
        }

        void skipLeadingSpaces() {
            while (pos < s.length() && s.charAt(pos) == ' ') {
                pos++;
            }
        }

        boolean bareUrl() {
            char prev = at(pos - 1);
            if (pos > 0 && !Character.isWhitespace(prev) && "*_~(".indexOf(prev) < 0) {
                return false;
            }
            // A cheap prefix check avoids running the regex at every 'h' and 'w'.
            if (!s.startsWith("http://", pos) && !s.startsWith("https://", pos) && !s.startsWith("www.", pos)) {
                return false;
            }
            Matcher m = BARE_URL.matcher(s);
            // Restricting the region makes lookingAt anchor the match at pos.
            m.region(pos, s.length());
            if (!m.lookingAt()) {
                return false;
            }
            String text = m.group();
            int open = 0;
            int close = 0;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '(') {
                    open++;
                } else if (text.charAt(i) == ')') {
                    close++;
                }
            }
            while (close > open && text.endsWith(")")) {
                text = text.substring(0, text.length() - 1);
                close--;
            }
            String url = text.startsWith("www.") ? "http://" + text : text;
            LinkNode link = new LinkNode(LinkUtils.normalizeUrl(url), null);
            link.appendChild(new TextNode(text));
            add(link);
            pos += text.length();
            return true;
        }
    }

    /** A resolved link destination; end is where the source continues after it. */
    static final class LinkTarget {
        final String url;
        final String title;
        int end;
        /**
         * Set only from the image size syntax; null when absent.
         */
        Integer width;
        Integer height;

        LinkTarget(String url, String title, int end) {
            this.url = url;
            this.title = title;
            this.end = end;
        }
    }

    // ---- emphasis ----------------------------------------------------------------------------

    /** Pairs delimiter runs from index bottom on (CommonMark's process-emphasis procedure). */
    static void processEmphasis(ArrayList<Object> items, int bottom) {
        // Closers are scanned left to right. Each is paired with the nearest usable opener to its
        // left; the characters between become the children of a wrapper node. A closer with no
        // opener is passed over but stays in items.
        int closerIndex = bottom;
        while (closerIndex < items.size()) {
            Object item = items.get(closerIndex);
            if (!(item instanceof Delim) || !((Delim) item).canClose) {
                closerIndex++;
                continue;
            }
            Delim closer = (Delim) item;
            int openerIndex = -1;
            for (int j = closerIndex - 1; j >= bottom; j--) {
                Object o = items.get(j);
                if (o instanceof Delim) {
                    Delim d = (Delim) o;
                    // Openers with no characters left are skipped; the compatible check enforces
                    // the rule of three and the equal-length rule for the other delimiters.
                    if (d.ch == closer.ch && d.canOpen && d.count > 0 && compatible(d, closer)) {
                        openerIndex = j;
                        break;
                    }
                }
            }
            if (openerIndex < 0) {
                closerIndex++;
                continue;
            }
            Delim opener = (Delim) items.get(openerIndex);
            int use = useCount(opener, closer);
            ContainerNode node = wrapper(opener.ch, use);
            for (int k = openerIndex + 1; k < closerIndex; k++) {
                node.appendChild(toNode(items.get(k)));
            }
            items.subList(openerIndex + 1, closerIndex).clear();
            items.add(openerIndex + 1, node);
            opener.count -= use;
            closer.count -= use;
            // After the splice, items hold opener, node, closer, so the closer sits at
            // openerIndex+2. When the opener is removed, the closer moves down one. A closer with
            // characters left is examined again: "***a***" first wraps "a" in strong, then pairs
            // the single remaining asterisks into emphasis around it.
            closerIndex = openerIndex + 2;
            if (opener.count == 0) {
                items.remove(openerIndex);
                closerIndex--;
            }
            if (closer.count == 0) {
                items.remove(closerIndex);
            }
        }
    }

    static boolean compatible(Delim opener, Delim closer) {
        switch (opener.ch) {
            case '*':
            case '_':
                // The rule of three: if either run can both open and close, lengths summing to a
                // multiple of 3 cannot pair unless both are multiples of 3. An opening "*" can
                // therefore not close against a "**" that can also open.
                if ((opener.canClose || closer.canOpen) && (opener.origCount + closer.origCount) % 3 == 0
                        && !(opener.origCount % 3 == 0 && closer.origCount % 3 == 0)) {
                    return false;
                }
                return true;
            case '~':
                // The other delimiters pair only with runs of equal remaining length: "~~a~" does
                // not pair.
                return opener.count == closer.count;
            default:
                return opener.count == closer.count;
        }
    }

    static int useCount(Delim opener, Delim closer) {
        if (opener.ch == '*' || opener.ch == '_') {
            // Pairs of '*' or '_' use two characters (strong) when both sides have at least two,
            // else one (emphasis).
            return opener.count >= 2 && closer.count >= 2 ? 2 : 1;
        }
        return Math.min(opener.count, closer.count);
    }

    static ContainerNode wrapper(char ch, int use) {
        switch (ch) {
            case '*':
            case '_':
                if (use == 2) {
                    return new NumberedNode(ch);
                }
                CharHolder em = new CharHolder();
                em.currentChar = ch;
                return em;
            case '~':
                // Two tildes give a strikethrough and one a subscript; '^' reaches the default
                // case.
                return use == 2 ? new StrikethroughNode() : new SubscriptNode();
            case '=':
                return new HighlightNode();
            case '+':
                return new InsertedNode();
            default:
                return new SuperscriptNode();
        }
    }

    static Node toNode(Object item) {
        if (item instanceof Delim) {
            // An unpaired delimiter becomes its remaining characters as text.
            return new TextNode(((Delim) item).text());
        }
        return (Node) item;
    }

    /** The final node list: leftover delimiters become text and adjacent texts are merged. */
    static List<Node> finish(ArrayList<Object> items) {
        ArrayList<Node> out = new ArrayList<>();
        for (Object item : items) {
            Node node = toNode(item);
            // Only exact TextNode instances merge; subclasses keep their own nodes. The earlier
            // node's text is changed in place.
            if (node instanceof TextNode && node.getClass() == TextNode.class && !out.isEmpty()) {
                Node last = out.get(out.size() - 1);
                if (last instanceof TextNode && last.getClass() == TextNode.class) {
                    ((TextNode) last).text = ((TextNode) last).text + ((TextNode) node).text;
                    continue;
                }
            }
            // Empty texts are dropped after the merge check, so an empty leading text never
            // appears.
            if (node instanceof TextNode && ((TextNode) node).text.isEmpty()) {
                continue;
            }
            out.add(node);
        }
        for (Node node : out) {
            if (node instanceof ParentNode) {
                mergeTexts((ParentNode) node);
            }
        }
        return out;
    }

    static void mergeTexts(ParentNode parent) {
        ArrayList<Node> children = parent.children;
        // Walking from the end means a removal never shifts the pairs still to be visited.
        for (int i = children.size() - 1; i > 0; i--) {
            Node a = children.get(i - 1);
            Node b = children.get(i);
            if (a.getClass() == TextNode.class && b.getClass() == TextNode.class) {
                ((TextNode) a).text = ((TextNode) a).text + ((TextNode) b).text;
                parent.removeChild(b);
            }
        }
        // The recursion runs over a copy of the child list.
        for (Node child : new ArrayList<>(children)) {
            if (child instanceof ParentNode) {
                mergeTexts((ParentNode) child);
            }
        }
    }

    static int indexOfIdentity(List<Object> list, Object item) {
        // The search runs from the end, where the newest placeholder is, and uses identity, so
        // another TextNode with the same text is never taken by mistake.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    static boolean isAsciiPunct(char c) {
        return "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~".indexOf(c) >= 0;
    }

    static boolean isPunct(char c) {
        // ASCII uses the fixed punctuation set. Other characters use Unicode punctuation and
        // symbol categories, which the flanking rules in delimiterRun depend on.
        if (c < 128) {
            return isAsciiPunct(c);
        }
        int type = Character.getType(c);
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION
                || type == Character.START_PUNCTUATION || type == Character.END_PUNCTUATION
                || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                || type == Character.OTHER_PUNCTUATION || type == Character.MATH_SYMBOL
                || type == Character.CURRENCY_SYMBOL || type == Character.MODIFIER_SYMBOL || type == Character.OTHER_SYMBOL;
    }

    /** Typographic punctuation: curly quotes, en and em dashes, ellipsis. */
    static String smart(String t) {
        // "---" is replaced before "--"; otherwise an em dash would come out as an en dash
        // followed by '-'.
        String r = t.replace("...", "\u2026").replace("---", "\u2014").replace("--", "\u2013");
        StringBuilder sb = new StringBuilder(r.length());
        for (int i = 0; i < r.length(); i++) {
            char c = r.charAt(i);
            if (c == '"' || c == '\'') {
                char prev = i > 0 ? r.charAt(i - 1) : ' ';
                // A quote opens after whitespace, an opening bracket, a dash or the chunk's start,
                // and closes otherwise: "it's" gives ’, and "\"a\"" gives “a”.
                boolean opening = Character.isWhitespace(prev) || "([{\u2014\u2013".indexOf(prev) >= 0;
                if (c == '"') {
                    sb.append(opening ? '\u201c' : '\u201d');
                } else {
                    sb.append(opening ? '\u2018' : '\u2019');
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
