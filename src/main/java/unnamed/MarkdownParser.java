/*
 * Holds raw Markdown text and parses it into a document tree, then repairs and re-renders the
 * inline content of the block that ends the document. parseDocument reads the whole buffer, splits
 * it into lines and feeds each line to a DocumentParser that uses the block parsers of a shared or
 * private ParserDefinition. It then closes every open block, runs inline processing, stores the
 * result in document and passes it to the listeners on tree. resolveNode and processEmphasis find
 * the last block, append closers for inline constructs that are still open, and render that text
 * again through an HtmlRenderer. The renderer's link table is a copy of document's entries.
 * appendText turns inline nodes back into Markdown-like text, collectLinkDefs gathers link
 * definitions by normalized label, and mergeNodes reuses code and reference nodes that start on
 * the same line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every field is public and most are mutable, so callers can read or replace parse state directly;
 * document and lines change on each parseDocument call.
 */
public final class MarkdownParser {
    /**
     * Raw input; parseDocument reads its whole contents on each call, so every call parses the
     * full text from the start.
     */
    public final StringBuilder buffer;
    /**
     * Listener holder; the constructor adds each processor of the parser definition to it, and
     * parseDocument passes each finished document to notifyListeners.
     */
    public final WrapperHelper tree;

    /**
     * Result of the latest parse; its entries are copied into a fresh table for every inline
     * render done by resolveNode and processEmphasis.
     */
    public ChannelTable document;

    /**
     * Line split of the latest parsed input; processEmphasis and resolveNode index into it by line
     * number.
     */
    public SourceLines lines;

    /**
     * Indent as passed to the constructor, except that it is forced to zero when scope has bit 32
     * set.
     */
    public final int indent;

    public final ParserDefinition parser;

    public MarkdownParser(
            MarkdownOptions options,
            Map linkRefs,
            AbstractListener listener,
            int indent,
            int scope
    ) {
        // Bit test on scope: with scope 33, 33 & 32 is 32, so the indent argument is replaced by
        // 0; with scope 1 it is kept.
        if ((scope & 32) != 0) indent = 0;

        this.options = options;
        this.linkRefs = linkRefs;
        this.indent = indent;

        ParserDefinition def;
        // Options listed in cacheKeys share one ParserDefinition, created on first use and stored
        // in the cache; any other options get a new definition for each parser.
        if (ParserDefinition.cacheKeys.contains(this.options)) {
            LinkedHashMap cache = ParserDefinition.cache;
            ParserDefinition existing = (ParserDefinition) cache.get(this.options);
            if (existing == null) {
                existing = new ParserDefinition(this.options);
                cache.put(this.options, existing);
            }
            def = existing;
        } else {
            def = new ParserDefinition(this.options);
        }
        this.parser = def;

        this.tree = new WrapperHelper(22, (byte) 0);
        // Each block processor of the definition is added to tree's listener list in definition
        // order.
        for (Processor p : (List<Processor>) this.parser.processors) {
            AtomicReference state = (AtomicReference) this.tree.listeners;
            // Copy-on-write append: retry until the new snapshot is swapped in
            while (true) {
                ListenerList current = (ListenerList) state.get();
                // The list read from state is not changed here; a new ListenerList is built, and
                // if compareAndSet fails because another writer swapped in a list first, the loop
                // reads again and retries.
                List updated = CollectionKt.plus((Collection) current.items, p);
                ListenerList next = new ListenerList(updated, null);
                if (state.compareAndSet(current, next)) {
                    break;
                }
            }
        }

        // Parse state starts empty: no input, a document with no children, and lines split from
        // empty input.
        this.buffer = new StringBuilder();
        this.document = new ChannelTable();
        this.lines = SourceLines.from("");
        this.pool = new ObjectPool(14);
    }

    /**
     * Key into the definition cache and the source of the safe, HTML and smart-quote flags passed
     * to each HtmlRenderer.
     */
    public final MarkdownOptions options;
    /**
     * Passed unchanged to every HtmlRenderer created in resolveNode and processEmphasis.
     */
    public final Map linkRefs;

    public final ObjectPool pool;

    public int depth;
    /**
     * Read only by resolveNode, where it turns on the setext-underline check for the last input
     * line.
     */
    public boolean strict;
    /**
     * Set by parseDocument to the number of top-level children of the new document.
     */
    public int size;
    /**
     * Set by parseDocument to the number of source lines.
     */
    public int lineCount;
    /**
     * Set by parseDocument to the character length of the parsed input.
     */
    public int textLength;

    /**
     * Recursively writes an inline node back as Markdown-like text. The checks run in order and
     * the first match wins, so ParentNode and NamedBase only catch nodes that no earlier branch
     * matched. A node of any other type reaches Assertions.fail.
     */
    public static void appendText(Node node, StringBuilder sb) {
        if (node instanceof PlainText) {
            sb.append(((PlainText) node).text);
        } else if (node instanceof TextContent) {
            sb.append("`").append(((TextContent) node).text).append("`");
        } else if (node instanceof MathNode) {
            sb.append("$").append(((MathNode) node).text).append("$");
        } else if (node instanceof CharHolder) {
            CharHolder ds = (CharHolder) node;
            char delimChar = ds.currentChar;
            sb.append(delimChar);
            // The same delimiter character goes on both sides; with '*' and a child text of "a"
            // the output is "*a*".
            for (Node child : ds.children()) appendText(child, sb);
            sb.append(delimChar);
        } else if (node instanceof NumberedNode) {
            NumberedNode ch = (NumberedNode) node;
            // The marker is written twice on each side; marker '_' around the text "b" gives
            // "__b__".
            String prefix = StringUtils2.repeat(2, String.valueOf(ch.marker));
            sb.append(prefix);
            for (Node child : ch.children()) appendText(child, sb);
            sb.append(prefix);
        } else if (node instanceof StrikethroughNode) {
            sb.append("~~");
            for (Node child : ((StrikethroughNode) node).children()) appendText(child, sb);
            sb.append("~~");
        } else if (node instanceof HighlightNode) {
            sb.append("==");
            for (Node child : ((HighlightNode) node).children()) appendText(child, sb);
            sb.append("==");
        } else if (node instanceof LinkNode) {
            sb.append("[");
            LinkNode link = (LinkNode) node;
            String title = link.title;
            for (Node child : link.children()) appendText(child, sb);
            // With child text "x", url "u" and title "t" the output is [x](u "t"); without a title
            // the quoted part is left out.
            sb.append("](").append(link.url);
            if (title != null) sb.append(" \"").append(title).append("\"");
            sb.append(")");
        } else if (node instanceof ImageNode) {
            sb.append("![");
            ImageNode img = (ImageNode) node;
            String title = img.title;
            Integer height = img.height;
            Integer width = img.width;
            for (Node child : img.children()) appendText(child, sb);
            sb.append("](").append(img.url);
            // Size suffix: a missing side is written as empty, so width 100 with no height gives "
            // =100x", and height 50 with no width gives " =x50".
            if (width != null || height != null) {
                sb.append(" =");
                String wStr = width != null ? String.valueOf(width.intValue()) : "";
                sb.append(wStr).append("x");
                String hStr = height != null ? String.valueOf(height.intValue()) : "";
                sb.append(hStr);
            }
            if (title != null) sb.append(" \"").append(title).append("\"");
            sb.append(")");

            // Attributes follow in braces. Each class word becomes ".name", the id becomes "#id",
            // a key with an empty value is written bare, and any other key goes through
            // appendAttribute; each item ends in a space, and the trailing one is trimmed before
            // "}". Example: class "a b" and id "top" give {.a .b #top}.
            if (!img.attributes.isEmpty()) {
                sb.append("{");
                for (Map.Entry entry : (Set<Map.Entry>) img.attributes.entrySet()) {
                    String key = (String) entry.getKey();
                    String val = (String) entry.getValue();
                    if (CoroutineUtils.isEqual(key, "class")) {
                        List strings = StringUtils.split(val, new String[]{" "}, 0, 6);
                        List result = new ArrayList();
                        // Empty pieces are dropped, so repeated spaces in the class value such as
                        // "a  b" still give only ".a .b".
                        for (Object element : strings) {
                            if (((String) element).length() > 0) {
                                result.add(element);
                            }
                        }
                        for (Object clazz : result) {
                            sb.append(".").append((String) clazz).append(" ");
                        }
                    } else if (CoroutineUtils.isEqual(key, "id")) {
                        sb.append("#").append(val).append(" ");
                    } else {
                        if (val.length() > 0) {
                            MapUtils.appendAttribute(sb, key, "=", val, " ");
                        } else {
                            sb.append(key).append(" ");
                        }
                    }
                }
                StringUtils.trimEnd(sb);
                sb.append("}");
            }
        } else if (node instanceof EscapedNode) {
            sb.append("\\").append(((EscapedNode) node).text);
        } else if (node instanceof HardBreakNode) {
            // Hard and soft breaks are written the same way, so once serialized the two can no
            // longer be told apart.
            sb.append("\n");
        } else if (node instanceof SoftBreakNode) {
            sb.append("\n");
        } else if (node instanceof LiteralNode) {
            sb.append(((LiteralNode) node).text);
        } else if (node instanceof HtmlInlineNode) {
            // Only the inner text is stored on the node, so the angle brackets are added back
            // here.
            sb.append("<").append(((HtmlInlineNode) node).text).append(">");
        } else if (node instanceof ParentNode) {
            for (Node child : ((ParentNode) node).children()) appendText(child, sb);
        } else if (node instanceof NamedBase) {
            sb.append(((NamedBase) node).getText());
        } else {
            Assertions.fail();
        }
    }

    /**
     * Walks the tree depth-first and records each link definition under a normalized label. The
     * first definition wins, and a label that is empty after trimming is never stored.
     */
    public static void collectLinkDefs(Node node, ChannelTable channelTable) {
        Map refs = channelTable.entries;
        if (node instanceof LinkDefinition) {
            String key = ((LinkDefinition) node).label;
            // Locale.ROOT keeps case folding independent of the default locale; with it "  Foo "
            // and "foo" both become the key "foo", so the later of the two is ignored.
            key = key.toLowerCase(Locale.ROOT);
            String trimmed = StringUtils.trim(key).toString();
            if (trimmed.length() > 0 && !refs.containsKey(trimmed)) {
                refs.put(trimmed, node);
            }
        } else if (node instanceof ParentNode) {
            for (Node child : ((ParentNode) node).children()) collectLinkDefs(child, channelTable);
        }
    }

    /**
     * Reports whether the node is one of the seven listed block kinds, which do not hold other
     * blocks.
     */
    public static boolean isLeafBlock(Node n) {
        return n instanceof CodeBlock
                || n instanceof HeadingBlock
                || n instanceof TableBlock
                || n instanceof ReferenceNode
                || n instanceof ThematicBreak
                || n instanceof HtmlBlockNode
                || n instanceof FootnoteNode;
    }

    /**
     * Re-renders inline content along the path to the last block. Leaf kinds come back unchanged.
     * Containers recurse only into their last child and swap it in place when a different node
     * comes back. Lists re-process the last paragraph of each item. Only the strict setext case
     * returns a new node, so callers must use the return value.
     */
    public final Node resolveNode(Node node, SourceLines lines) {
        if (node instanceof CodeBlock) return node;
        if (node instanceof ReferenceNode) return node;
        if (node instanceof TableBlock) return node;
        if (node instanceof HtmlBlockNode) return node;
        if (node instanceof ThematicBreak) return node;

        if (node instanceof FencedCodeBlock) {
            processEmphasis((ParentNode) node, lines);
            return node;
        }
        if (node instanceof SetextHeadingBlock) {
            processEmphasis((ParentNode) node, lines);
            return node;
        }
        // In strict mode a setext heading is replaced when it reaches the end of input and its
        // last line holds only '-' and '=' characters. Example: lines "Title" and "---" with range
        // (0,2) and 2 lines give a block with content "Title" and range (0,1).
        if (node instanceof SetextHeading) {
            SetextHeading heading = (SetextHeading) node;
            if (this.strict) {
                int lastLineIdx = heading.range.end;
                int[] lineOffsets = (int[]) lines.offsets;
                // range.end equal to the line count means the heading ends on the last line of
                // input.
                if (lastLineIdx == lineOffsets.length) {
                    String lastLine = StringUtils.trim(lines.lineAt(lineOffsets.length - 1)).toString();
                    if (lastLine.length() != 0) {
                        boolean isAllChar = true;
                        // The underline test accepts any mix of the two characters, so "-=-"
                        // passes too; an empty line was ruled out just before.
                        for (int i = 0; i < lastLine.length(); i++) {
                            char c = lastLine.charAt(i);
                            if (c != '-' && c != '=') {
                                isAllChar = false;
                                break;
                            }
                        }
                        // The underline is the last input line: re-parse the heading text without it
                        if (isAllChar) {
                            FencedCodeBlock codeBlock = new FencedCodeBlock();
                            String content = heading.content;
                            // Without stored content the text is rebuilt from range.start up to
                            // the line before range.end, leaving out the underline, with each line
                            // trimmed at both ends. If range.end equals range.start, endLine is
                            // clamped to start and the loop adds nothing.
                            if (content == null) {
                                StringBuilder bldr = new StringBuilder();
                                int startLine = heading.range.start;
                                int endLine = heading.range.end - 1;
                                if (endLine < startLine) endLine = startLine;
                                for (int li = startLine; li < endLine; li++) {
                                    if (li > heading.range.start) {
                                        bldr.append('\n');
                                    }
                                    String l = StringUtils.trimStart(lines.lineAt(li)).toString();
                                    String trimmedEnd = StringUtils.trimEnd(l).toString();
                                    bldr.append(trimmedEnd);
                                }
                                content = bldr.toString();
                            }
                            codeBlock.content = content;
                            int startLine = heading.range.start;
                            int endLine = heading.range.end - 1;
                            // The new range always covers at least one line: heading range (5,6)
                            // gives endLine 5, which is raised to 6, so the range is (5,6).
                            if (endLine < startLine + 1) endLine = startLine + 1;
                            codeBlock.range = new LineRange(startLine, endLine);
                            codeBlock.setSource(heading.source);
                            // Empty content skips rendering, and the block is returned with no
                            // inline children.
                            if (content.length() > 0) {
                                // The renderer gets its own table filled with the current
                                // document's link entries, not document's map itself.
                                ChannelTable tempRefs = new ChannelTable();
                                Map docEntries = this.document.entries;
                                tempRefs.entries.putAll(docEntries);
                                MarkdownOptions opts = this.options;
                                HtmlRenderer inlineRenderer = new HtmlRenderer(
                                        tempRefs, this.linkRefs,
                                        opts.isSafe(), opts.isAllowHtml(), opts.isEscapeHtml(), opts.isSmartQuotes()
                                );
                                inlineRenderer.render(content, codeBlock);
                            }
                            return codeBlock;
                        }
                    }
                }
            }
            processEmphasis((ParentNode) node, lines);
            return node;
        }
        if (node instanceof DocumentBlock) {
            ParentNode doc = (ParentNode) node;
            // Copies the children before replaceChild can change the parent's list; only the last
            // child is looked at.
            List children = new ArrayList(doc.children());
            if (!children.isEmpty()) {
                Node lastChild = (Node) children.get(children.size() - 1);
                Node resolved = resolveNode(lastChild, lines);
                if (resolved != lastChild) {
                    doc.replaceChild(lastChild, resolved);
                }
            }
            return node;
        }
        // Goes two levels down: children of the list, then their ListItem children. For each item
        // only a trailing Paragraph is re-rendered, and the list node itself is returned.
        if (node instanceof ListBlock) {
            ListBlock list = (ListBlock) node;
            List children = list.children();
            for (Object obj : children) {
                Node child = (Node) obj;
                if (child instanceof ParentNode) {
                    for (Object itemObj : ((ParentNode) child).children()) {
                        Node item = (Node) itemObj;
                        if (item instanceof ListItem) {
                            ListItem li = (ListItem) item;
                            List liChildren = new ArrayList(li.children());
                            if (!liChildren.isEmpty()) {
                                Node lastChild = (Node) liChildren.get(liChildren.size() - 1);
                                if (lastChild instanceof Paragraph) {
                                    processEmphasis((Paragraph) lastChild, lines);
                                }
                            }
                        }
                    }
                }
            }
            return node;
        }
        // These container kinds are handled like the document: only the last child is resolved and
        // swapped in if it changed.
        if (node instanceof ParserOptions || node instanceof ItemBlock || node instanceof RowBlock) {
            ParentNode parent = (ParentNode) node;
            List children = new ArrayList(parent.children());
            if (!children.isEmpty()) {
                Node lastChild = (Node) children.get(children.size() - 1);
                Node resolved = resolveNode(lastChild, lines);
                if (resolved != lastChild) {
                    parent.replaceChild(lastChild, resolved);
                }
            }
            return node;
        }
        return node;
    }

    /**
     * Finds the block's text and records which inline constructs are still open at its end, on a
     * stack. It then adds closers for them in reverse order, clears the block's children and
     * renders the completed text into it. The block is changed in place.
     */
    public final void processEmphasis(ParentNode block, SourceLines lines) {
        String text;
        if (block instanceof FencedCodeBlock) {
            text = ((FencedCodeBlock) block).content;
        } else if (block instanceof SetextHeadingBlock) {
            text = ((SetextHeadingBlock) block).content;
        } else if (block instanceof SetextHeading) {
            text = ((SetextHeading) block).content;
        } else if (block instanceof Paragraph) {
            text = ((Paragraph) block).content;
        } else {
            text = null;
        }

        if (text == null || text.length() == 0) {
            int startLine = block.range.start;
            int endLine = block.range.end;
            if (endLine - startLine > 0 && endLine <= ((int[]) lines.offsets).length) {
                StringBuilder bldr = new StringBuilder();
                for (int i = block.range.start; i < block.range.end; i++) {
                    if (i > block.range.start) bldr.append('\n');
                    String raw = StringUtils.trimStart(lines.lineAt(i)).toString();
                    String trimmed = StringUtils.trimEnd(raw).toString();
                    bldr.append(trimmed);
                }
                text = bldr.toString();
            } else {
                StringBuilder bldr = new StringBuilder();
                for (Node child : block.children()) appendText(child, bldr);
                text = bldr.toString();
            }
        }

        // Nothing to render, so the block's existing children are left as they are.
        if (text.length() == 0) return;

        // Track inline constructs still open at the end of the text, so they can be closed
        String restored = "";
        if (text.length() != 0) {
            InlineState state = new InlineState(4, false);
            // tokens is used as a stack whose top is the last element; whatever is left in it when
            // the scan ends decides the closing suffix.
            List buffer = state.tokens;

            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                // Outside a code span a backslash consumes the next character too, so an escaped
                // delimiter never opens or closes anything; inside one it is literal. A lone
                // backslash at the very end is treated as plain text.
                if (c == '\\' && i + 1 < text.length() && !(CollectionKt.lastOrNull(buffer) instanceof BacktickRun)) {
                    i += 2;
                    continue;
                }
                // A backtick run closes the code span on top only if it has the same length;
                // otherwise it opens a new one. "`a" leaves a one-backtick run open, and the scan
                // later adds "`".
                if (c == '`') {
                    int runLen = 0;
                    int j = i;
                    while (j < text.length() && text.charAt(j) == '`') {
                        runLen++;
                        j++;
                    }
                    Object topBlock = CollectionKt.lastOrNull(buffer);
                    if (topBlock instanceof BacktickRun && ((BacktickRun) topBlock).count == runLen) {
                        buffer.remove(buffer.size() - 1);
                    } else {
                        buffer.add(new BacktickRun(runLen));
                    }
                    i += runLen;
                    continue;
                }
                // Inside an open code span every character other than a backtick is skipped.
                if (CollectionKt.lastOrNull(buffer) instanceof BacktickRun) {
                    i++;
                    continue;
                }
                // "$$" toggles display math. A single "$" right after a digit is ignored unless a
                // single-dollar span is on top, so "costs 5$" opens nothing, while "$x" opens a
                // span that the next "$" closes.
                if (c == '$') {
                    int next = i + 1;
                    if (next < text.length() && text.charAt(next) == '$') {
                        Object topBlock = CollectionKt.lastOrNull(buffer);
                        if (topBlock instanceof DoubleDollarMarker) {
                            buffer.remove(buffer.size() - 1);
                            i += 2;
                            continue;
                        }
                        buffer.add(DoubleDollarMarker.INSTANCE);
                        i += 2;
                        continue;
                    }
                    int prev = i - 1;
                    if (prev >= 0 && Character.isDigit(text.charAt(prev))
                            && !(CollectionKt.lastOrNull(buffer) instanceof DollarMarker)) {
                        i++;
                        continue;
                    }
                    Object topBlock = CollectionKt.lastOrNull(buffer);
                    if (topBlock instanceof DollarMarker) {
                        buffer.remove(buffer.size() - 1);
                        i++;
                        continue;
                    }
                    buffer.add(DollarMarker.INSTANCE);
                    i++;
                    continue;
                }
                // Inside a math span no other delimiter is tracked.
                Object topBlock = CollectionKt.lastOrNull(buffer);
                if (topBlock instanceof DollarMarker || topBlock instanceof DoubleDollarMarker) {
                    i++;
                    continue;
                }
                // A run of '*' or '_' uses up open runs of the same character, from the top down.
                // A run used up completely is removed, one used in part is replaced by a smaller
                // count, and any rest is pushed as a new opener. No flanking test is made.
                // Example: "**a*" pushes (*,2), then the single '*' leaves (*,1), so "*" is added
                // at the end.
                if (c == '*' || c == '_') {
                    int runLen = 0;
                    int j = i;
                    while (j < text.length() && text.charAt(j) == c) { runLen++; j++; }
                    List indicesToRemove = new ArrayList();
                    int remaining = runLen;
                    for (int bi = buffer.size() - 1; bi >= 0 && remaining > 0; bi--) {
                        Object b = buffer.get(bi);
                        if (b instanceof EmphasisDelimiter) {
                            EmphasisDelimiter ed = (EmphasisDelimiter) b;
                            int openCount = ed.count;
                            int openChar = ed.delimiterChar;
                            if (openChar == c) {
                                int matchCount = Math.min(remaining, openCount);
                                remaining -= matchCount;
                                int unmatched = openCount - matchCount;
                                if (unmatched <= 0) {
                                    indicesToRemove.add(bi);
                                } else {
                                    buffer.set(bi, new EmphasisDelimiter((char) c, unmatched));
                                }
                            }
                        }
                    }
                    // Entries are removed by position, which shifts the entries after them, so the
                    // order set by IndexComparator decides which entries go.
                    for (Object idx : CollectionKt.sortedWith(indicesToRemove, IndexComparator.INSTANCE)) {
                        buffer.remove(((Number) idx).intValue());
                    }
                    if (remaining > 0) {
                        buffer.add(new EmphasisDelimiter((char) c, remaining));
                    }
                    i += runLen;
                    continue;
                }
                // Tilde runs of one or two are passed to appendRun on the state, not to the stack
                // logic here; runs of three or more are skipped without being recorded.
                if (c == '~') {
                    int runLen = 0;
                    int j = i;
                    while (j < text.length() && text.charAt(j) == '~') { runLen++; j++; }
                    if (runLen == 1) {
                        state.appendRun('~', 1);
                        i += runLen;
                    } else if (runLen == 2) {
                        state.appendRun('~', 2);
                        i += runLen;
                    } else {
                        i += runLen;
                    }
                    continue;
                }
                // "==" and "++" count only as pairs and are recorded through appendRun, as is a
                // single '^'.
                if (c == '=' && i + 1 < text.length() && text.charAt(i + 1) == '=') {
                    state.appendRun('=', 2);
                    i += 2;
                    continue;
                }
                if (c == '+' && i + 1 < text.length() && text.charAt(i + 1) == '+') {
                    state.appendRun('+', 2);
                    i += 2;
                    continue;
                }
                if (c == '^') {
                    state.appendRun('^', 1);
                    i++;
                    continue;
                }
                // "![" pushes an image opener and skips both characters, so the '[' is not counted
                // a second time.
                if (c == '!' && i + 1 < text.length() && text.charAt(i + 1) == '[') {
                    buffer.add(new LinkOpener(true));
                    i += 2;
                    continue;
                }
                if (c == '[') {
                    buffer.add(new LinkOpener(false));
                    i++;
                    continue;
                }
                if (c == ']') {
                    if (!buffer.isEmpty()) {
                        Iterator it = buffer.iterator();
                        boolean hasOpener = false;
                        while (it.hasNext()) {
                            if (it.next() instanceof LinkOpener) { hasOpener = true; break; }
                        }
                        if (!hasOpener) {
                            i++;
                            continue;
                        }
                        int k = i + 1;
                        if (k < text.length() && text.charAt(k) == '(') {
                            // Turn the innermost opener into a link-tail marker
                            int openBracketIdx = -1;
                            for (int bi = buffer.size() - 1; bi >= 0; bi--) {
                                if (buffer.get(bi) instanceof LinkOpener) { openBracketIdx = bi; break; }
                            }
                            if (openBracketIdx >= 0) {
                                buffer.set(openBracketIdx, LinkTailMarker.INSTANCE);
                            }
                            i += 2;
                            int parenDepth = 1;
                            while (i < text.length()) {
                                char pc = text.charAt(i);
                                // A backslash in the destination skips the next character, so "\)"
                                // neither opens nor closes a parenthesis.
                                if (pc == '\\') { if (i + 1 < text.length()) i++; i++; continue; }
                                if (pc == '(') { parenDepth++; i++; continue; }
                                if (pc == ')') {
                                    parenDepth--;
                                    if (parenDepth == 0) {
                                        // Destination closed: drop the innermost link-tail marker
                                        int openIdx = -1;
                                        for (int bi = buffer.size() - 1; bi >= 0; bi--) {
                                            if (buffer.get(bi) instanceof LinkTailMarker) { openIdx = bi; break; }
                                        }
                                        if (openIdx >= 0) {
                                            buffer.remove(openIdx);
                                        }
                                        // The break leaves i on the closing ')', and the step
                                        // after this block moves past it.
                                        break;
                                    }
                                    i++;
                                    continue;
                                }
                                i++;
                            }
                        } else {
                            // No ( after ], remove opener
                            int openIdx = -1;
                            for (int bi = buffer.size() - 1; bi >= 0; bi--) {
                                if (buffer.get(bi) instanceof LinkOpener) { openIdx = bi; break; }
                            }
                            // Example: in "[a] b" the opener is dropped and the brackets stay as
                            // plain text.
                            if (openIdx >= 0) {
                                buffer.remove(openIdx);
                            }
                        }
                    }
                    i++;
                    continue;
                }
                i++;
            }

            // Closers are emitted in reverse stack order, so the innermost construct closes first.
            // A '[' opener produces "]" and an open destination produces ")". Example: "**bold
            // `code" leaves (*,2) then a one-backtick run, giving "`**". Any unexpected token
            // fails the assertion and returns before the block is cleared.
            if (!buffer.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                Iterator elements = CollectionKt.reversed(buffer).iterator();
                while (elements.hasNext()) {
                    Object elem = elements.next();
                    if (!(elem instanceof BacktickRun)) {
                        if (elem instanceof DollarMarker) {
                            builder.append("$");
                        } else if (!(elem instanceof DoubleDollarMarker)) {
                            if (!(elem instanceof EmphasisDelimiter)) {
                                if (elem instanceof MarkRun) {
                                    MarkRun md = (MarkRun) elem;
                                    String ch = String.valueOf(md.markChar);
                                    builder.append(StringUtils2.repeat(md.count, ch));
                                } else if (!(elem instanceof LinkOpener)) {
                                    if (elem instanceof LinkTailMarker) {
                                        builder.append(")");
                                    } else {
                                        Assertions.fail();
                                        return;
                                    }
                                } else {
                                    builder.append("]");
                                }
                            } else {
                                EmphasisDelimiter ed = (EmphasisDelimiter) elem;
                                String ch = String.valueOf(ed.delimiterChar);
                                builder.append(StringUtils2.repeat(ed.count, ch));
                            }
                        } else {
                            builder.append("$$");
                        }
                    } else {
                        builder.append(StringUtils2.repeat(((BacktickRun) elem).count, "`"));
                    }
                }
                restored = builder.toString();
            }
        }

        // The completed text, such as "**bold `code`**", is what the renderer parses.
        String fullText = text.concat(restored);

        ChannelTable tempRefs = new ChannelTable();
        Map docEntries = this.document.entries;
        tempRefs.entries.putAll(docEntries);
        MarkdownOptions opts = this.options;
        HtmlRenderer inlineRenderer = new HtmlRenderer(
                tempRefs, this.linkRefs,
                opts.isSafe(), opts.isAllowHtml(), opts.isEscapeHtml(), opts.isSmartQuotes()
        );

        // Clearing first makes the rendered nodes replace the block's old inline children instead
        // of being added after them.
        block.clearChildren();
        inlineRenderer.render(fullText, (ParentNode) block);
    }

    /**
     * Runs a full parse of the buffer. It splits the input into lines, incorporates them one by
     * one, closes every open block, sets the document's range and source span, runs inline
     * processing and publishes the result. document is replaced only once all these steps have
     * finished.
     */
    public final ChannelTable parseDocument() {
        String input = this.buffer.toString();
        this.lines = SourceLines.from(input);
        SourceLines source = this.lines;
        DocumentParser inlineParser = new DocumentParser(source, this.parser.blockParsers, new NodeListener(this, 0));
        List blocks = inlineParser.openBlocks;
        // Resets the open-block stack to a single root entry and empties the root's children and
        // lookup maps, so nothing from the parser's earlier state carries over into this parse.
        blocks.clear();
        ChannelTable docBlock = inlineParser.document;
        blocks.add(new OpenBlock(docBlock, 0, 0, 6));
        docBlock.clearChildren();
        docBlock.entries.clear();
        docBlock.indexes.clear();
        docBlock.lookup.clear();
        int[] lineOffsets = (int[]) source.offsets;
        int lineCount = lineOffsets.length;
        int i = 0;
        while (i < lineCount) {
            // lineIndex is set before incorporateLine so the parser knows which line it is working
            // on.
            inlineParser.lineIndex = i;
            String line = source.lineAt(i);
            inlineParser.incorporateLine(i, line);
            i = i + 1;
        }
        // Open blocks are finalized from the innermost outward and popped, and the root is
        // finalized last, after all its descendants.
        while (blocks.size() > 1) {
            OpenBlock oldBlock = (OpenBlock) CollectionKt.last(blocks);
            inlineParser.finalizeBlock(oldBlock);
            blocks.remove(blocks.size() - 1);
        }
        inlineParser.finalizeBlock((OpenBlock) blocks.get(0));
        docBlock.range = new LineRange(0, lineOffsets.length);
        int lastLine = lineOffsets.length - 1;
        String lastLineText = source.lineAt(lastLine);
        // The end position is the last line, that line's length and the total text length; the
        // start is the origin (0,0,0).
        SourcePosition endPos = new SourcePosition(lastLine, lastLineText.length(), ((String) source.text).length());
        docBlock.source = new SourceRange(new SourcePosition(0, 0, 0), endPos);
        HtmlRenderer docRenderer = (HtmlRenderer) inlineParser.options.lookup(docBlock);
        // Inline processing runs only when the options lookup returns a renderer for the document.
        if (docRenderer != null) {
            inlineParser.processInlines(docBlock, docRenderer);
        }
        this.document = docBlock;
        // Listeners receive the new document only after it has been stored in document.
        this.tree.notifyListeners(docBlock);
        this.size = this.document.children().size();
        int[] offsets = (int[]) this.lines.offsets;
        this.lineCount = offsets.length;
        this.textLength = input.length();
        return this.document;
    }

    /**
     * Keeps the identity of existing code blocks and reference nodes whose start line matches an
     * incoming node of the same kind: the incoming fields are copied onto the existing object,
     * which takes its place in the result. Any other node passes through unchanged. If either list
     * is empty, incoming itself is returned, not a copy.
     */
    public static List mergeNodes(ArrayList existing, List incoming) {
        if (!incoming.isEmpty() && !existing.isEmpty()) {
            // The initial capacity is incoming's size when that is known, otherwise 10.
            List result = new ArrayList(IterableUtils.collectionSizeOrDefault((Iterable) incoming, 10));
            for (Object element : (Iterable) incoming) {
                Node incomingNode = (Node) element;
                if (incomingNode instanceof CodeBlock) {
                    CodeBlock code = (CodeBlock) incomingNode;
                    // Reuse the existing code block that starts on the same line
                    Object found = null;
                    for (Object candidate : existing) {
                        Node existingNode = (Node) candidate;
                        // Only the first existing code block with the same start line is reused;
                        // an existing node matching on kind alone is not enough.
                        if (existingNode instanceof CodeBlock && existingNode.range.start == code.range.start) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found instanceof CodeBlock) {
                        CodeBlock match = (CodeBlock) found;
                        match.literal = code.literal;
                        match.setRange(code.range);
                        match.setSource(code.source);
                        match.flag = code.flag;
                        match.language = code.language;
                        match.info = code.info;
                        match.attributes = code.attributes;
                        match.codeLines = code.codeLines;
                        match.openFence = code.openFence;
                        match.closeFence = code.closeFence;
                        // The parent link is reset to null, detaching the reused node from its old
                        // position before it goes into the result.
                        match.parent = null;
                        incomingNode = match;
                    }
                } else if (incomingNode instanceof ReferenceNode) {
                    ReferenceNode ref = (ReferenceNode) incomingNode;
                    // Reuse the existing reference node that starts on the same line
                    Object found = null;
                    for (Object candidate : existing) {
                        Node existingNode = (Node) candidate;
                        // Matching works as for code blocks: same kind and same start line, with
                        // the first match winning.
                        if (existingNode instanceof ReferenceNode && existingNode.range.start == ref.range.start) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found instanceof ReferenceNode) {
                        ReferenceNode match = (ReferenceNode) found;
                        match.content = ref.content;
                        match.setRange(ref.range);
                        match.setSource(ref.source);
                        match.flag = ref.flag;
                        // Only content, range, source and flag are copied here, so any other state
                        // on the reused reference node stays as it was.
                        match.parent = null;
                        incomingNode = match;
                    }
                }

                result.add(incomingNode);
            }

            return result;
        } else {
            return incoming;
        }
    }
}
