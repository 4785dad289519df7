/*
 * Turns a parsed markdown tree into its final form in two walks, and gives helpers that read the
 * tree back. Pass wraps the two walks as a Processor. sync recursively copies each node's values
 * into the alias fields other code reads. finish then numbers headings, list items and footnotes
 * and, with enrich on, fills highlight tokens and parsed math. The finish walk shares a heading-id
 * counter map and a first-reference footnote map across the whole tree, and footnote definitions
 * are numbered from that map only after the walk ends. plainText, appendSourceText, collect and
 * dump walk the same children lists to produce reader text, markdown source, typed node lists and
 * outlines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The markdown document model's own passes and helpers.
 * <ul>
 * <li>Pass 0 (sync, priority 0) runs first after a parse: it keeps the fields the parsers and
 * passes read under different names equal (lineSpan/sourceRange = range, an abbreviation's
 * term/definition = key/expansion, a paragraph's text, a code block's literal/codeLines/closeFence).</li>
 * <li>Pass 1 (finish, priority 1000) runs last: heading ids, list item numbers, footnote numbers
 * (in order of first reference), and, when the options ask for it, syntax-highlighted code
 * (CodeBlock.tokens, RawBlock.tokens) and parsed math (MathBlock.math, InlineMath.math).</li>
 * </ul>
 */
public final class MarkdownModel {
    private MarkdownModel() {
    }

    /** A document pass of the model: stage 0 = sync, stage 1 = finish. */
    public static final class Pass implements Processor {
        /**
         * Any value other than 0 selects the finish walk, both in priority and in process.
         */
        public final int stage;
        public final MarkdownOptions options;

        public Pass(int stage, MarkdownOptions options) {
            this.stage = stage;
            this.options = options;
        }

        @Override
        public int priority() {
            // 0 and 1000 give the first and last places the class comment describes, so sync sees
            // the fresh parse and finish sees every other processor's changes.
            return stage == 0 ? 0 : 1000;
        }

        @Override
        public void process(ChannelTable document) {
            if (stage == 0) {
                sync(document, document.sourceLines);
            } else {
                // With no options, enrich defaults to on, matching MarkdownOptions.DEFAULT and its
                // no-argument constructor.
                finish(document, options == null || options.enrich);
            }
        }
    }

    // ---- stage 0 --------------------------------------------------------------------------------

    public static void sync(Node root, LineSource source) {
        // Both aliases are left untouched when the node has no range, so an earlier value
        // survives.
        if (root instanceof DocNode) {
            DocNode doc = (DocNode) root;
            if (root.range != null) {
                doc.lineSpan = root.range;
                doc.sourceRange = root.range;
            }
        }
        // The node's source, range and hash are copied into u's fields; a missing range becomes
        // the span 0 to 0.
        if (root instanceof ub3) {
            ub3 u = (ub3) root;
            u.a = rw4.of(root.source);
            u.b = root.range != null ? new dn2(root.range.start, root.range.end) : new dn2(0, 0);
            u.d = root.hash;
        }
        // Only one of these type branches runs per node, while the child walk below runs for every
        // kind.
        if (root instanceof AbbreviationEntry) {
            AbbreviationEntry abbr = (AbbreviationEntry) root;
            abbr.term = abbr.key;
            abbr.definition = abbr.expansion;
        } else if (root instanceof Paragraph) {
            Paragraph p = (Paragraph) root;
            // Text is filled only when absent, preferring content over remainingText, and content
            // is then backfilled from text, so both agree whenever either was set: content "a"
            // with text null gives text "a", and text "b" with content null gives content "b".
            if (p.text == null) {
                p.text = p.content != null ? p.content : p.remainingText;
            }
            if (p.content == null) {
                p.content = p.text;
            }
        } else if (root instanceof CodeBlock) {
            syncCode((CodeBlock) root, source);
        } else if (root instanceof MathContent) {
            MathContent math = (MathContent) root;
            math.text = math.content;
        }
        if (root instanceof ParentNode) {
            // Iterates a copy of the child list, so the walk keeps going even if a child's sync
            // changes its parent's children.
            for (Node child : new ArrayList<>(((ParentNode) root).children)) {
                sync(child, source);
            }
        }
    }

    static void syncCode(CodeBlock code, LineSource source) {
        String content = code.content == null ? "" : code.content;
        code.literal = content;
        // One trailing newline is dropped before splitting, and the -1 limit keeps empty lines:
        // "a\nb\n" gives [a, b] and "a\n\n" gives [a, ""]. Empty content gives no lines at all,
        // because splitting "" would yield one empty line; content "\n" still gives one empty
        // line.
        String body = content.endsWith("\n") ? content.substring(0, content.length() - 1) : content;
        ArrayList lines = new ArrayList();
        if (!content.isEmpty()) {
            for (String line : body.split("\n", -1)) {
                lines.add(line);
            }
        }
        code.codeLines = lines;
        // Cleared first, so a block whose last line is not a fence ends with no close fence.
        code.closeFence = null;
        LineRange range = code.range;
        // Line end - 1 is tested as the closing fence only when it lies past the opening line and
        // inside the source's lines.
        if (source != null && range != null && range.end - 1 > range.start && range.end - 1 < source.lineCount()) {
            String last = source.getLine(range.end - 1).trim();
            String open = code.openFence == null || code.openFence.isEmpty() ? "```" : code.openFence;
            char fence = open.charAt(0);
            // The trimmed line closes the block only when it is at least as long as the opening
            // fence and made solely of the fence's first character: with open "~~~", the line
            // "~~~~" closes, while "~~" or "~~~x" does not.
            boolean closing = last.length() >= open.length();
            for (int i = 0; closing && i < last.length(); i++) {
                closing = last.charAt(i) == fence;
            }
            if (closing) {
                code.closeFence = last;
            }
        }
    }

    // ---- stage 1 --------------------------------------------------------------------------------

    public static void finish(ChannelTable document, boolean enrich) {
        // Counts how many headings have produced each generated base id so far.
        HashMap<String, Integer> headingIds = new HashMap<>();
        // Maps each footnote label to its number; insertion order is the order of first reference.
        LinkedHashMap<String, Integer> footnotes = new LinkedHashMap<>();
        walkFinish(document, headingIds, footnotes, enrich);
        // Runs after the walk so every reference is already numbered; a definition whose label was
        // never referenced gets 0.
        for (Object def : document.indexes.values()) {
            if (def instanceof FootnoteDef) {
                FootnoteDef fd = (FootnoteDef) def;
                Integer n = footnotes.get(fd.label);
                fd.index = n == null ? 0 : n;
            }
        }
    }

    static void walkFinish(Node node, Map<String, Integer> headingIds, LinkedHashMap<String, Integer> footnotes, boolean enrich) {
        if (node instanceof HeadingBlock) {
            HeadingBlock h = (HeadingBlock) node;
            // An id already set is kept; otherwise a custom id wins, and only headings still
            // without one get a generated id.
            if (h.id == null) {
                h.id = h.customId;
            }
            if (h.id == null) {
                String base = SectionUtils.toIdentifier(plainText(h));
                if (base.isEmpty()) {
                    base = "section";
                }
                Integer seen = headingIds.get(base);
                // The first heading with a base keeps it and later ones get a counter suffix:
                // three headings whose identifier is "intro" get intro, intro-1 and intro-2.
                // Headings with custom ids are not counted here.
                h.id = seen == null ? base : base + "-" + seen;
                headingIds.put(base, seen == null ? 1 : seen + 1);
            }
        } else if (node instanceof ParserOptions) {
            ParserOptions list = (ParserOptions) node;
            // Numbers start at count and rise by one per ListItem child, skipping other children;
            // count 3 with three items gives 3, 4 and 5. A list with enabled false numbers every
            // item 0.
            int n = list.enabled ? list.count : 0;
            for (Node child : list.children) {
                if (child instanceof ListItem) {
                    ((ListItem) child).number = list.enabled ? n++ : 0;
                }
            }
        } else if (node instanceof FootnoteReference) {
            FootnoteReference ref = (FootnoteReference) node;
            Integer n = footnotes.get(ref.label);
            if (n == null) {
                // A label's first reference takes the next number and later references reuse it:
                // references a, b, a get 1, 2, 1.
                n = footnotes.size() + 1;
                footnotes.put(ref.label, n);
            }
            ref.index = n;
        } else if (enrich && node instanceof CodeBlock) {
            CodeBlock code = (CodeBlock) node;
            // Highlighting and math parsing run only with enrich on; without it, tokens and math
            // keep whatever they already held.
            code.tokens = CodeHighlighter.cachedHighlight(code.language, code.content);
        } else if (enrich && node instanceof RawBlock) {
            RawBlock raw = (RawBlock) node;
            // Raw blocks are highlighted with an empty language name.
            raw.tokens = CodeHighlighter.cachedHighlight("", raw.text);
        } else if (enrich && node instanceof MathBlock) {
            MathBlock math = (MathBlock) node;
            math.math = parseMath(math.content);
        } else if (enrich && node instanceof InlineMath) {
            InlineMath math = (InlineMath) node;
            math.math = parseMath(math.text);
        }
        if (node instanceof ParentNode) {
            // Children are visited after their parent and in list order, so heading suffixes and
            // footnote numbers follow document order.
            for (Node child : new ArrayList<>(((ParentNode) node).children)) {
                walkFinish(child, headingIds, footnotes, enrich);
            }
        }
    }

    /**
     * Cached cachedParse method, or null when the lookup failed; it is meaningful only once
     * mathLookedUp is true.
     */
    private static volatile java.lang.reflect.Method mathParse;
    /**
     * Set after mathParse is written; both are volatile, so a thread that reads true also sees the
     * stored method.
     */
    private static volatile boolean mathLookedUp;

    /**
     * latex parsed by the LaTeX parser (MathModel.cachedParse), or null when it does not parse. The
     * parser is looked up by name, so the markdown model does not need the LaTeX command handlers
     * at build time; without them math keeps its source only.
     */
    public static ParseResult parseMath(String latex) {
        // Double-checked lookup: the class lock is taken only until the first lookup finishes, and
        // a failed lookup is recorded too, so it is never retried.
        if (!mathLookedUp) {
            synchronized (MarkdownModel.class) {
                if (!mathLookedUp) {
                    try {
                        mathParse = Class.forName("unnamed.MathModel").getMethod("cachedParse", String.class);
                    } catch (ReflectiveOperationException | LinkageError e) {
                        mathParse = null;
                    }
                    mathLookedUp = true;
                }
            }
        }
        java.lang.reflect.Method m = mathParse;
        if (m == null || latex == null) {
            return null;
        }
        try {
            // Any failure inside the parser or the reflective call yields null, the same result as
            // latex that does not parse.
            return (ParseResult) m.invoke(null, latex);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    // ---- text ---------------------------------------------------------------------------------

    /** The node's text as a reader sees it (no markup; breaks as spaces or newlines). */
    public static String plainText(Node node) {
        StringBuilder sb = new StringBuilder();
        appendPlainText(node, sb);
        return sb.toString();
    }

    public static void appendPlainText(Node node, StringBuilder sb) {
        if (node == null) {
            return;
        }
        // Branches are tested in order, so a node matching an earlier type contributes only that
        // type's text and its children are not visited.
        if (node instanceof SoftBreak) {
            sb.append(' ');
        } else if (node instanceof HardBreak) {
            sb.append('\n');
        } else if (node instanceof EscapedNode) {
            sb.append(((EscapedNode) node).text);
        } else if (node instanceof NamedBase) {
            String t = ((NamedBase) node).getText();
            sb.append(t == null ? "" : t);
        } else if (node instanceof FootnoteReference || node instanceof HtmlInlineNode) {
            return;
        } else if (node instanceof MathNode) {
            String t = ((MathNode) node).text;
            sb.append(t == null ? "" : t);
        } else if (node instanceof ParentNode) {
            for (Node child : ((ParentNode) node).children) {
                appendPlainText(child, sb);
            }
        }
    }

    /** Writes inline nodes back as markdown source (for link labels and re-parsing). */
    public static void appendSourceText(Node node, StringBuilder sb) {
        if (node instanceof TextNode || node.getClass() == PlainText.class || node.getClass() == TextLeaf.class) {
            sb.append(((MathNode) node).text);
        } else if (node instanceof InlineMath) {
            InlineMath m = (InlineMath) node;
            // Display math is wrapped in $$ and inline math in single $: text x+1 gives $x+1$ or
            // $$x+1$$.
            sb.append(m.display ? "$$" : "$").append(m.text).append(m.display ? "$$" : "$");
        } else if (node instanceof TextContent) {
            sb.append('`').append(((TextContent) node).text).append('`');
        } else if (node instanceof EscapedNode) {
            sb.append('\\').append(((EscapedNode) node).text);
        } else if (node instanceof SoftBreak || node instanceof HardBreak) {
            sb.append('\n');
        } else if (node instanceof HtmlInlineNode) {
            // Inline HTML gets its angle brackets back around the stored text.
            sb.append('<').append(((HtmlInlineNode) node).text).append('>');
        } else if (node instanceof FootnoteReference) {
            sb.append("[^").append(((FootnoteReference) node).label).append(']');
        } else if (node instanceof ParentNode) {
            // The emphasis mark, if any, goes on both sides of the children and outside any link
            // brackets: a link wrapped by '*' gives *[text](url)*.
            String mark = markOf(node);
            sb.append(mark);
            if (node instanceof ImageNode) {
                sb.append("![");
            } else if (node instanceof LinkNode) {
                sb.append('[');
            }
            for (Node child : ((ParentNode) node).children) {
                appendSourceText(child, sb);
            }
            if (node instanceof LinkNode) {
                LinkNode link = (LinkNode) node;
                // A title, when present, is written in double quotes after the URL: url u and
                // title t give [x](u "t").
                sb.append("](").append(link.url).append(link.title != null ? " \"" + link.title + "\"" : "").append(')');
            } else if (node instanceof ImageNode) {
                ImageNode img = (ImageNode) node;
                sb.append("](").append(img.url).append(img.title != null ? " \"" + img.title + "\"" : "").append(')');
            }
            sb.append(mark);
        } else if (node instanceof MathNode) {
            sb.append(((MathNode) node).text);
        } else if (node instanceof NamedBase) {
            sb.append(((NamedBase) node).getText());
        }
    }

    static String markOf(Node node) {
        if (node instanceof CharHolder) {
            // A CharHolder's current character is written once, as '*' in *x*, while a
            // NumberedNode's marker is doubled, so '_' gives __x__.
            return String.valueOf(((CharHolder) node).currentChar);
        }
        if (node instanceof NumberedNode) {
            return String.valueOf(((NumberedNode) node).marker).repeat(2);
        }
        if (node instanceof StrikethroughNode) {
            return "~~";
        }
        if (node instanceof SubscriptNode) {
            return "~";
        }
        if (node instanceof SuperscriptNode) {
            return "^";
        }
        if (node instanceof HighlightNode) {
            return "==";
        }
        if (node instanceof InsertedNode) {
            return "++";
        }
        // Nodes with no known mark get an empty one, so only their children are written.
        return "";
    }

    // ---- tree helpers -------------------------------------------------------------------------

    /** Every node of the given class under root (root included), in document order. */
    public static <T> List<T> collect(Node root, Class<T> type) {
        ArrayList<T> out = new ArrayList<>();
        collectInto(root, type, out);
        return out;
    }

    static <T> void collectInto(Node node, Class<T> type, List<T> out) {
        // Pre-order: a node is added before its descendants, which gives document order.
        if (type.isInstance(node)) {
            out.add(type.cast(node));
        }
        if (node instanceof ParentNode) {
            for (Node child : ((ParentNode) node).children) {
                collectInto(child, type, out);
            }
        }
    }

    /** A readable outline of the tree, one node per line (class name and main text), for tests and logs. */
    public static String dump(Node node) {
        StringBuilder sb = new StringBuilder();
        dump(node, 0, sb);
        return sb.toString();
    }

    static void dump(Node node, int depth, StringBuilder sb) {
        // Each depth level indents two spaces, then prints the simple class name and any detail: a
        // level-2 heading with id intro at depth 1 prints "  HeadingBlock level=2 id=intro".
        sb.append("  ".repeat(depth)).append(node.getClass().getSimpleName());
        String detail = detailOf(node);
        if (!detail.isEmpty()) {
            sb.append(' ').append(detail);
        }
        sb.append('\n');
        if (node instanceof ParentNode) {
            for (Node child : ((ParentNode) node).children) {
                dump(child, depth + 1, sb);
            }
        }
    }

    /**
     * Returns "" for other node types, so dump prints only the class name for them.
     */
    static String detailOf(Node node) {
        // InlineMath is tested before the MathNode branch, so it also reports its display flag.
        if (node instanceof InlineMath) {
            return "\"" + ((InlineMath) node).text + "\"" + (((InlineMath) node).display ? " display" : "");
        }
        if (node instanceof MathNode) {
            return "\"" + ((MathNode) node).text + "\"";
        }
        if (node instanceof NamedBase) {
            return "\"" + ((NamedBase) node).getText() + "\"";
        }
        if (node instanceof HeadingBlock) {
            return "level=" + ((HeadingBlock) node).level + " id=" + ((HeadingBlock) node).id;
        }
        if (node instanceof SetextHeading) {
            return "level=" + ((SetextHeading) node).level;
        }
        if (node instanceof CodeBlock) {
            CodeBlock c = (CodeBlock) node;
            return "lang=" + c.language + " tokens=" + c.tokens.size() + (c.isOpen() ? " open" : "");
        }
        if (node instanceof MathBlock) {
            return "\"" + ((MathBlock) node).content + "\"";
        }
        if (node instanceof Admonition) {
            return ((Admonition) node).type + " \"" + ((Admonition) node).title + "\"";
        }
        if (node instanceof ListItem) {
            ListItem li = (ListItem) node;
            // The number appears only when positive, so items numbered 0 show none; a task value
            // adds task=.
            return (li.number > 0 ? "number=" + li.number : "") + (li.task != null ? " task=" + li.task : "");
        }
        if (node instanceof ParserOptions) {
            ParserOptions l = (ParserOptions) node;
            // Ordered lists print their start number and others their bullet character; strict
            // prints tight, anything else loose.
            return (l.enabled ? "ordered start=" + l.count : "bullet " + l.startChar) + (l.strict ? " tight" : " loose");
        }
        if (node instanceof FootnoteDef) {
            return "label=" + ((FootnoteDef) node).label + " index=" + ((FootnoteDef) node).index;
        }
        if (node instanceof FootnoteReference) {
            return "label=" + ((FootnoteReference) node).label + " index=" + ((FootnoteReference) node).index;
        }
        if (node instanceof LinkNode) {
            return "url=" + ((LinkNode) node).url;
        }
        if (node instanceof ImageNode) {
            return "url=" + ((ImageNode) node).url;
        }
        if (node instanceof TableCell) {
            TableCell cell = (TableCell) node;
            return (cell.header ? "header " : "") + (cell.column != null && cell.column.alignment != null ? cell.column.alignment : "");
        }
        return "";
    }
}
