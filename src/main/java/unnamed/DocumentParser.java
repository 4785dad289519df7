/*
 * Builds a tree of Markdown-style blocks from source text, one line at a time. incorporateLine
 * matches each open block on the openBlocks stack against the line's prefix, tries a lazy
 * paragraph continuation, closes the blocks that no longer match through finalizeBlock, then
 * starts new blocks through the custom or fallback parsers and hands leftover text to
 * addLineToBlock. finalizeBlock fixes each block's content, its line range and a hash of its
 * source text. It may also rewrite the tree, turning paragraphs into TOC blocks or collecting link
 * and abbreviation definitions, and turning quotes into admonitions. The shared state is the
 * stack, the lineIndex field and the root document, which holds definition tables. Once blocks are
 * complete, processInlines uses getBlockContent to pick the text that each leaf block hands to
 * inline parsing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DocumentParser {
    /**
     * Source text with per-line offsets; getLine, getLineStart and getLineEnd read it by line
     * index, and lineOffsets.length serves as the line count throughout.
     */
    public final LineSource lines;
    /**
     * When null, block starts go through the static FallbackBlockParsers.tryStartBlock instead,
     * and canInterrupt is decided from the block's type rather than from a parser lookup.
     */
    public final CustomBlockParsers customBlockParsers;

    /**
     * Closing fences, math ends, HTML ends and template ends record this field, not the lineIdx
     * argument, as their last line, so it must hold the current line's index while incorporateLine
     * runs.
     */
    public int lineIndex;
    /**
     * Root of the tree; its lookup, entries and indexes tables hold abbreviations, link
     * definitions and footnotes, and definitions are also appended to it as children.
     */
    public final ChannelTable document;

    /**
     * Stack of blocks still accepting lines, outermost first and innermost last; the matching loop
     * starts at index 1, so the entry at index 0 is treated as always matched.
     */
    public final ArrayList openBlocks = new ArrayList();
    public final FallbackBlockParsers fallbackBlockParsers = new FallbackBlockParsers();
    public final Disposable options;

    public DocumentParser(LineSource lines, CustomBlockParsers customBlockParsers, Disposable options) {
        this.lines = lines;
        this.customBlockParsers = customBlockParsers;
        this.options = options;
        this.document = new ChannelTable();
    }

    /**
     * Single-line link reference definition: up to three spaces, a bracketed label that may
     * contain backslash escapes, a colon, a destination in angle brackets (group 2) or bare (group
     * 3), and an optional title in double quotes (4), single quotes (5) or parentheses (6).
     */
    public static final TextRegex REFERENCE_DEF_PATTERN = new TextRegex("^\\s{0,3}\\[((?:[^\\[\\]\\\\]|\\\\.)+)\\]:\\s*(?:<([^>]*)>|([^\\s<>][^\\s]*))(?:\\s+(?:\"((?:[^\"]|\\\\\")*)\"|'([^']*)'|\\(([^)]*)\\)))?\\s*$", PatternFlags.MULTILINE);

    /**
     * Same definition form, but the title is required and sits on the following indented line, so
     * the match spans two lines.
     */
    public static final TextRegex REFERENCE_DEF_MULTILINE_PATTERN = new TextRegex("^\\s{0,3}\\[((?:[^\\[\\]\\\\]|\\\\.)+)\\]:\\s*(?:<([^>]*)>|([^\\s<>][^\\s]*))\\s*\\n\\s+(?:\"((?:[^\"]|\\\\\")*)\"|'([^']*)'|\\(([^)]*)\\))\\s*$", PatternFlags.MULTILINE);

    /**
     * Abbreviation definition of the form "*[ABBR]: expansion"; group 1 is the abbreviation and
     * group 2 is the expansion.
     */
    public static final TextRegex ABBREVIATION_PATTERN = new TextRegex("^\\*\\[([^\\]]+)\\]:\\s*(.+)$", PatternFlags.MULTILINE);

    /**
     * Admonition marker such as "[!NOTE] Title": group 1 is the run of uppercase letters and group
     * 2 is everything after it.
     */
    public static final TextRegex ADMONITION_PATTERN = new TextRegex("^\\[!([A-Z]+)\\]\\s*(.*)");

    /**
     * Completes a block that has just left the stack. It fills the block's content from the
     * collected lines or text and sets its range to startLine up to lastLine + 1. It may remove
     * the block from its parent or replace it with another block. Last, it hashes the block's
     * source text.
     */
    public final void finalizeBlock(OpenBlock open) {
        Block block = open.block;
        List lines = open.lines;
        int startLine = open.startLine;
        ChannelTable document = this.document;
        LineSource source = this.lines;
        if (block instanceof Paragraph) {
            String content;
            Paragraph p = (Paragraph) block;
            StringBuilder sb = open.text;
            if (sb != null) {
                // The buffered paragraph text is split into lines, each passed through
                // JoinTransform(18), rejoined with newlines and trimmed as a whole.
                content = StringUtils.trim(ListUtils.joinToString((Iterable) StringUtils.splitLines(sb.toString()), "\n", null, null, new JoinTransform(18), 30)).toString();
            } else {
                content = null;
            }
            if (content == null) {
                content = "";
            }
            // A paragraph with no text left is dropped from its parent and gets no range or hash,
            // because the method returns here.
            if (content.length() == 0) {
                ParentBlock parent = p.parent;
                if (parent != null) {
                    parent.closeBlock(p);
                }
                return;
            }
            List splitLines = StringUtils.splitLines(content);
            TocBlock toc = null;
            if (!splitLines.isEmpty()) {
                String firstLine = StringUtils.trim((String) splitLines.get(0)).toString();
                // A first line of "[TOC]" or "[[toc]]" makes the paragraph a TOC candidate, with
                // defaults of depths 1 to 6, no excludes and ascending order.
                if (EqualityUtils.areEqual(firstLine, "[TOC]") || EqualityUtils.areEqual(firstLine, "[[toc]]")) {
                    TocBlock tocBlock = new TocBlock();
                    tocBlock.minDepth = 1;
                    tocBlock.maxDepth = 6;
                    tocBlock.excludes = EmptyValueList.INSTANCE;
                    tocBlock.order = "asc";
                    int lineCount = splitLines.size();
                    boolean valid = true;
                    // Every following non-blank line must start with ':', or the whole paragraph
                    // stays ordinary text. A line with no '=' is skipped but leaves the TOC valid.
                    for (int i = 1; i < lineCount; i++) {
                        String line = StringUtils.trim((String) splitLines.get(i)).toString();
                        if (line.length() == 0) {
                            continue;
                        }
                        // every option line after the marker has the form ":key=value"
                        if (!StringUtils.startsWithChar(line, ':')) {
                            valid = false;
                            break;
                        }
                        String rawArg = StringUtils.substringAfter(line, ":");
                        int eqIdx = StringUtils.indexOfChar(rawArg, '=', 0, 6);
                        if (eqIdx < 0) {
                            continue;
                        }
                        // The key is lowercased, so ":Depth=2" works like ":depth=2"; the value is
                        // trimmed and its case kept, except that order is lowercased below.
                        String key = FormatTemplates.substringRange(0, eqIdx, rawArg).toLowerCase(Locale.ROOT);
                        String value = StringUtils.trim(rawArg.substring(eqIdx + 1)).toString();
                        switch (key) {
                            case "depth": {
                                // With a dash, each side falls back on its own default: "2-4"
                                // gives 2..4, "-3" gives 1..3 and "2-" gives 2..6. Without a dash,
                                // "3" gives 1..3, and a value that does not parse leaves the
                                // depths untouched.
                                int dashIdx = StringUtils.indexOfChar(value, '-', 0, 6);
                                if (dashIdx >= 0) {
                                    Integer num = StringUtils2.toIntOrNull(StringUtils.trim(value.substring(0, dashIdx)).toString());
                                    tocBlock.minDepth = num != null ? num.intValue() : 1;
                                    Integer num2 = StringUtils2.toIntOrNull(StringUtils.trim(value.substring(dashIdx + 1)).toString());
                                    tocBlock.maxDepth = num2 != null ? num2.intValue() : 6;
                                } else {
                                    Integer single = StringUtils2.parseIntRadix(10, value);
                                    if (single != null) {
                                        tocBlock.minDepth = 1;
                                        tocBlock.maxDepth = single;
                                    }
                                }
                                break;
                            }
                            case "order": {
                                String orderValue = value.toLowerCase(Locale.ROOT);
                                // Any other order value is ignored and the default "asc" stays.
                                if (orderValue.equals("asc") || orderValue.equals("desc")) {
                                    tocBlock.order = orderValue;
                                }
                                break;
                            }
                            case "exclude": {
                                // "#intro, #faq" is split on commas, and each part is trimmed and
                                // cut to the text after '#', giving "intro" and "faq". Entries
                                // that end up empty are dropped below.
                                Iterable parts = (Iterable) StringUtils.split(value, new char[]{','}, 6);
                                ArrayList tags = new ArrayList(IterableUtils.collectionSizeOrDefault(parts, 10));
                                for (String part : (Iterable<String>) parts) {
                                    tags.add(StringUtils.substringAfter(StringUtils.trim(part).toString(), "#"));
                                }
                                ArrayList nonEmptyTags = new ArrayList();
                                int tagCount = tags.size();
                                for (int t = 0; t < tagCount; t++) {
                                    Object tag = tags.get(t);
                                    if (((String) tag).length() > 0) {
                                        nonEmptyTags.add(tag);
                                    }
                                }
                                tocBlock.excludes = nonEmptyTags;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    if (valid) {
                        toc = tocBlock;
                    }
                }
            }
            // A valid TOC takes the paragraph's place in its parent and covers all of the
            // paragraph's lines.
            if (toc != null) {
                toc.range = new LineRange(startLine, open.lastLine + 1);
                ParentBlock parent = p.parent;
                if (parent != null) {
                    parent.replaceChild(p, toc);
                }
                return;
            }
            // Link reference definitions at the start of the text are consumed first. The
            // abbreviations that follow are then peeled off one at a time, each matched at
            // position 0.
            String remaining = extractReferenceDefinitions(content);
            while (true) {
                RegexMatch abbrMatch = ABBREVIATION_PATTERN.find(remaining, 0);
                // The loop stops at the first text that is not an abbreviation. If nothing else is
                // left, the paragraph is removed; otherwise the leftover text becomes the
                // paragraph's only line and its remainingText, which getBlockContent prefers over
                // source lines.
                if (abbrMatch == null || abbrMatch.getRange().start != 0) {
                    if (StringUtils.isBlank(remaining)) {
                        ParentBlock parent = p.parent;
                        if (parent != null) {
                            parent.closeBlock(p);
                        }
                    } else {
                        lines.clear();
                        lines.add(remaining);
                        p.remainingText = remaining;
                    }
                    p.range = new LineRange(startLine, open.lastLine + 1);
                    break;
                }
                String abbr = (String) ((GroupValues) abbrMatch.getGroupValues()).get(1);
                String expansion = StringUtils.trim((String) ((GroupValues) abbrMatch.getGroupValues()).get(2)).toString();
                // An empty abbreviation is ignored, and only the first definition of a key is
                // kept; later duplicates are still consumed from the text.
                if (abbr.length() > 0 && !document.lookup.containsKey(abbr)) {
                    AbbreviationEntry abbrEntry = new AbbreviationEntry();
                    abbrEntry.key = abbr;
                    abbrEntry.expansion = expansion;
                    document.lookup.put(abbr, abbrEntry);
                    document.appendChild(abbrEntry);
                }
                // Cuts the text after the match's range end and strips leading newlines, so the
                // next definition can again be matched at position 0.
                remaining = StringUtils.trimLeadingChar(remaining.substring(abbrMatch.getRange().end + 1), '\n');
            }
        } else if (block instanceof ATXHeading) {
            ATXHeading atxHeading = (ATXHeading) block;
            // ATX headings keep whatever lines the starting parser stored, because addLineToBlock
            // adds nothing to them.
            atxHeading.content = ListUtils.joinToString((Iterable) lines, "\n", null, null, null, 62);
            atxHeading.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof SetextHeadingBlock) {
            // When no lines were collected, content is left as it was, and getBlockContent then
            // rebuilds it from the source without the underline line.
            if (!lines.isEmpty()) {
                SetextHeadingBlock headingBlock = (SetextHeadingBlock) block;
                headingBlock.content = ListUtils.joinToString((Iterable) lines, "\n", null, null, new JoinTransform(19), 30);
            }
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof CodeBlock) {
            // The open flag is set on every line that continues a code block and is cleared by a
            // closing fence. While it is still set, the lines are joined with newlines and given a
            // trailing newline; after a fence, they are joined with no separator through
            // JoinTransform(20).
            if (lines.size() == 1 && ((CharSequence) lines.get(0)).length() == 0) {
                ((CodeBlock) block).content = "";
            } else if (!lines.isEmpty()) {
                if (open.open) {
                    CodeBlock codeBlock = (CodeBlock) block;
                    codeBlock.content = ListUtils.joinToString((Iterable) lines, "\n", null, null, null, 62);
                    if (!StringUtils.endsWithChar(codeBlock.content, '\n') && !lines.isEmpty()) {
                        codeBlock.content = MapUtils.withTrailingNewline(codeBlock.content, "\n");
                    }
                } else {
                    ((CodeBlock) block).content = ListUtils.joinToString((Iterable) lines, "", null, null, new JoinTransform(20), 30);
                }
            }
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof RawBlock) {
            // Trailing blank lines are dropped before joining, so ["a", "b", "", ""] becomes
            // "a\nb\n", with exactly one final newline.
            while (!lines.isEmpty() && StringUtils.isBlank((CharSequence) ListUtils.last(lines))) {
                lines.remove(lines.size() - 1);
            }
            RawBlock rawBlock = (RawBlock) block;
            rawBlock.text = ListUtils.joinToString((Iterable) lines, "\n", null, null, null, 62).concat("\n");
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof HtmlBlock) {
            ((HtmlBlock) block).content = ListUtils.joinToString((Iterable) lines, "\n", null, null, null, 62);
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof MathBlock) {
            MathBlock mathBlock = (MathBlock) block;
            // A content value already set by the starting parser, as for single-line math, is
            // kept; only empty content is rebuilt from the lines.
            if (mathBlock.content.length() == 0) {
                mathBlock.content = ListUtils.joinToString((Iterable) lines, "\n", null, null, null, 62);
            }
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof FrontMatter) {
            FrontMatter frontMatter = (FrontMatter) block;
            String format = frontMatter.format;
            // Front matter closes with "---" when the format is yaml and with "+++" otherwise. The
            // source line at lastLine is compared against that delimiter, and an index past the
            // last line reads as "".
            String delimiter = EqualityUtils.areEqual(format, "yaml") ? "---" : "+++";
            int lastLine = open.lastLine;
            String endLine = lastLine < ((int[]) source.lineOffsets).length ? StringUtils.trim(source.getLine(lastLine)).toString() : "";
            // Front matter without a closing delimiter, or one ending on its own start line, is
            // not kept. A yaml block becomes a one-line FrontMatterEnd at its start, and any other
            // format is removed from the parent.
            if (!EqualityUtils.areEqual(endLine, delimiter) || open.lastLine <= startLine) {
                ParentBlock parent2 = block.parent;
                if (parent2 == null) {
                    return;
                }
                if (EqualityUtils.areEqual(format, "yaml")) {
                    Block replacement = new FrontMatterEnd();
                    replacement.range = new LineRange(startLine, startLine + 1);
                    parent2.replaceChild(block, replacement);
                    return;
                }
                parent2.closeBlock(block);
                return;
            }
            if (frontMatter.content.length() == 0) {
                // The first collected line is dropped from the content. Preset non-empty content
                // wins over the lines.
                frontMatter.content = ListUtils.joinToString((Iterable) ListUtils.drop((Iterable) lines, 1), "\n", null, null, null, 62);
            }
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof BlockQuote) {
            BlockQuote quote = (BlockQuote) block;
            // An admonition needs the quote's first child to be a paragraph. That paragraph's
            // first source line is stripped of its '>' and one following space, then of leading
            // space, and matched against ADMONITION_PATTERN: "> [!NOTE] Heads up" gives type NOTE
            // and title "Heads up".
            Block firstChild = (Block) ListUtils.firstOrNull(quote.getChildren());
            if (firstChild instanceof Paragraph) {
                LineRange childRange = ((Paragraph) firstChild).range;
                int innerStart = childRange.start;
                int innerEnd = childRange.end;
                if (innerEnd - innerStart > 0) {
                    String paraContent = StringUtils.trimStart(source.getLine(innerStart)).toString();
                    if (StringUtils.startsWithChar(paraContent, '>')) {
                        paraContent = StringUtils.drop(1, paraContent);
                        if (StringUtils.startsWithChar(paraContent, ' ')) {
                            paraContent = StringUtils.drop(1, paraContent);
                        }
                    }
                    String markerContent = StringUtils.trimStart(paraContent).toString();
                    RegexMatch admonitionMatch = ADMONITION_PATTERN.find(markerContent, 0);
                    if (admonitionMatch != null) {
                        String type = (String) ((GroupValues) admonitionMatch.getGroupValues()).get(1);
                        String title = StringUtils.trim((String) ((GroupValues) admonitionMatch.getGroupValues()).get(2)).toString();
                        Admonition admonition = new Admonition();
                        admonition.type = type;
                        admonition.title = title;
                        admonition.setRange(quote.range);
                        admonition.setMarker(quote.marker);
                        if (innerEnd - innerStart > 1) {
                            Block paragraph = new Paragraph();
                            paragraph.range = new LineRange(innerStart + 1, innerEnd);
                            // The source lines still carry the quote markers, so the new paragraph
                            // takes the quote paragraph's own text after its marker line.
                            String quoteText = ((Paragraph) firstChild).remainingText;
                            // If the quote paragraph had no remainingText, or only one line of it,
                            // the new paragraph has no remainingText, and getBlockContent falls
                            // back to reading the source lines.
                            if (quoteText != null && quoteText.indexOf('\n') >= 0) {
                                ((Paragraph) paragraph).remainingText = quoteText.substring(quoteText.indexOf('\n') + 1);
                            }
                            admonition.appendChild(paragraph);
                        }
                        // The quote's other children move to the admonition unchanged. The first
                        // child is not moved, because the paragraph built above stands in for it.
                        for (Block child : (List<Block>) ListUtils.drop(quote.getChildren(), 1)) {
                            admonition.appendChild(child);
                        }
                        ParentBlock parent = quote.parent;
                        if (parent != null) {
                            parent.replaceChild(quote, admonition);
                        }
                    }
                }
            }
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof ParserOptions) {
            // A list's range runs to the later of lastLine + 1 and the largest child end: with
            // lastLine 3 and a last item ending at 7, the range is [start, 7).
            ParserOptions list = (ParserOptions) block;
            Iterator it = list.getChildren().iterator();
            Integer bestEnd;
            if (it.hasNext()) {
                bestEnd = ((Block) it.next()).range.end;
                while (it.hasNext()) {
                    Integer candidate = ((Block) it.next()).range.end;
                    if (bestEnd.compareTo(candidate) < 0) {
                        bestEnd = candidate;
                    }
                }
            } else {
                bestEnd = null;
            }
            int childEnd = bestEnd != null ? bestEnd.intValue() : open.lastLine + 1;
            block.range = new LineRange(startLine, Math.max(open.lastLine + 1, childEnd));
            ArrayList children = list.getChildren();
            ArrayList items = new ArrayList();
            int childCount = children.size();
            for (int i = 0; i < childCount; i++) {
                Object child = children.get(i);
                if (child instanceof ListItem) {
                    items.add(child);
                }
            }
            // Index of the final source line, passed to isBlankLineAt so that an empty final line
            // is not counted as a blank separator.
            int lastLineIdx = ((int[]) source.lineOffsets).length - 1;
            // a list is tight unless a blank line separates its items or the blocks inside them
            boolean tight = true;
            // The list becomes loose at the first of these: an item flagged blankEnded; a blank
            // line between two children of an item or between its last child and its end; a blank
            // line after the first line of an item with no children; or a blank line between two
            // consecutive items.
            check:
            {
                int itemCount = items.size();
                for (int idx = 0; idx < itemCount; idx++) {
                    ListItem item = (ListItem) items.get(idx);
                    if (item.blankEnded) {
                        tight = false;
                        break check;
                    }
                    ArrayList itemChildren = item.getChildren();
                    if (itemChildren.size() >= 2) {
                        int pairs = itemChildren.size() - 1;
                        for (int k = 0; k < pairs; k++) {
                            int gapStart = ((Block) itemChildren.get(k)).range.end;
                            int gapEnd = ((Block) itemChildren.get(k + 1)).range.start;
                            for (int line = gapStart; line < gapEnd; line++) {
                                if (isBlankLineAt(this, lastLineIdx, line)) {
                                    tight = false;
                                    break check;
                                }
                            }
                        }
                    }
                    if (!itemChildren.isEmpty()) {
                        int gapStart = ((Block) ListUtils.last(itemChildren)).range.end;
                        int gapEnd = item.range.end;
                        for (int line = gapStart; line < gapEnd; line++) {
                            if (isBlankLineAt(this, lastLineIdx, line)) {
                                tight = false;
                                break check;
                            }
                        }
                        // Items with children skip the scan below, which only applies to items
                        // without children.
                        continue;
                    }
                    int lineEnd = item.range.end;
                    for (int line = item.range.start + 1; line < lineEnd; line++) {
                        if (isBlankLineAt(this, lastLineIdx, line)) {
                            tight = false;
                            break check;
                        }
                    }
                }
                int pairs = items.size() - 1;
                for (int k = 0; k < pairs; k++) {
                    int gapStart = ((ListItem) items.get(k)).range.end;
                    int gapEnd = ((ListItem) items.get(k + 1)).range.start;
                    for (int line = gapStart; line < gapEnd; line++) {
                        if (isBlankLineAt(this, lastLineIdx, line)) {
                            tight = false;
                            break check;
                        }
                    }
                }
            }
            // The tightness result is stored in strict, which defaults to true when the list is
            // created in incorporateLine.
            list.strict = tight;
        } else if (block instanceof ListItem) {
            // Same end rule as for lists: a child that ends later than the item's own last line
            // stretches the item's range.
            Iterator it = ((ListItem) block).getChildren().iterator();
            Integer bestEnd;
            if (it.hasNext()) {
                bestEnd = ((Block) it.next()).range.end;
                while (it.hasNext()) {
                    Integer candidate = ((Block) it.next()).range.end;
                    if (bestEnd.compareTo(candidate) < 0) {
                        bestEnd = candidate;
                    }
                }
            } else {
                bestEnd = null;
            }
            int childEnd = bestEnd != null ? bestEnd.intValue() : open.lastLine + 1;
            block.range = new LineRange(startLine, Math.max(open.lastLine + 1, childEnd));
        } else if (block instanceof FootnoteDef) {
            // The footnote is filed in the document's indexes under its label, so references
            // elsewhere can find it.
            document.indexes.put(((FootnoteDef) block).label, block);
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof TableBlock) {
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof FencedDiv) {
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof TemplateBlock) {
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof Section) {
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (block instanceof SectionHeading) {
            block.range = new LineRange(startLine, open.lastLine + 1);
        } else if (!(block instanceof ChannelTable)) {
            block.range = new LineRange(startLine, open.lastLine + 1);
        }
        if (!(block instanceof ChannelTable)) {
            LineRange range = block.range;
            if (range.end - range.start > 0) {
                int[] offsets = (int[]) source.lineOffsets;
                int from = source.getLineStart(RangeUtils.coerceIn(range.start, 0, offsets.length - 1));
                int to = source.getLineEnd(RangeUtils.coerceIn(range.end - 1, 0, offsets.length - 1));
                String text = (String) source.text;
                int length = text.length();
                if (to > length) {
                    to = length;
                }
                // FNV-1a hash of the block's source text
                long hash = -3750763034362895579L;
                for (; from < to; from++) {
                    // The hash is taken over UTF-16 chars rather than encoded bytes, with the
                    // usual 64-bit offset basis and prime.
                    hash = (hash ^ text.charAt(from)) * 1099511628211L;
                }
                block.hash = hash;
            }
        }
    }

    /**
     * Feeds one line through the stack in five steps: match the open containers, try a lazy
     * paragraph continuation, close the unmatched blocks, start new blocks, then add the leftover
     * text. The cursor advances past every container prefix it matches, so later steps only see
     * the rest of the line.
     */
    public final void incorporateLine(int lineIdx, String line) {
        LineCursor cursor = new LineCursor(line);
        ArrayList openBlocks = this.openBlocks;
        int openCount = openBlocks.size();
        // matchedCount is the length of the matched prefix of the stack, and lineConsumed marks a
        // line that a closing fence or end marker has used up.
        int matchedCount = 1;
        boolean lineConsumed = false;
        for (int idx = 1; idx < openCount; idx++) {
            OpenBlock open = (OpenBlock) openBlocks.get(idx);
            Block block = open.block;
            boolean matched;
            if (block instanceof BlockQuote) {
                CursorMark mark = cursor.mark();
                // A quote continues on up to three spaces, then '>', then one optional space or
                // tab. If there is no '>', the cursor goes back to the mark.
                cursor.skipSpaces(3);
                if (!cursor.isEnd() && cursor.peek() == '>') {
                    cursor.next();
                    if (!cursor.isEnd() && (cursor.peek() == ' ' || cursor.peek() == '\t')) {
                        cursor.skipSpaces(1);
                    }
                    matched = true;
                } else {
                    cursor.reset(mark);
                    matched = false;
                }
            } else if (block instanceof ListItem) {
                ListItem item = (ListItem) block;
                // Blank lines always continue an item and are counted in open.count. A non-blank
                // line must be indented by contentIndent. An item that has seen two or more blank
                // lines and still has no children and no paragraph text is not even tested, so it
                // closes.
                boolean blank = cursor.isBlank();
                int blankCount = open.count;
                if (blank) {
                    open.count = blankCount + 1;
                    matched = true;
                } else {
                    matched = false;
                    if (blankCount <= 1 || !item.getChildren().isEmpty() || open.text != null) {
                        CursorMark mark = cursor.mark();
                        int indent = item.contentIndent;
                        if (cursor.skipSpaces(indent) >= indent) {
                            // A blank line inside the item followed by more indented content marks
                            // the item blankEnded, which makes its list loose in finalizeBlock.
                            if (open.sawBlankLine) {
                                item.blankEnded = true;
                            }
                            open.sawBlankLine = false;
                            matched = true;
                        } else {
                            cursor.reset(mark);
                        }
                    }
                }
            } else if (block instanceof CodeBlock) {
                // A closing fence is up to three spaces, then only the opening fence char, at
                // least fenceLength times. After "```", the line "````" closes the block, while
                // "``" and "``` x" do not. Any other line has up to fenceIndent spaces stripped
                // and continues the block.
                open.open = true;
                CursorMark mark = cursor.mark();
                cursor.skipSpaces(3);
                String remaining = cursor.rest();
                char fenceChar = open.fenceChar;
                int fenceLength = open.fenceLength;
                String trimmed = StringUtils.trimEnd(remaining).toString();
                boolean closeFence = false;
                if (trimmed.length() != 0 && trimmed.charAt(0) == fenceChar) {
                    boolean allFence = true;
                    for (int i = 0; i < trimmed.length(); i++) {
                        if (trimmed.charAt(i) != fenceChar) {
                            allFence = false;
                            break;
                        }
                    }
                    if (allFence && trimmed.length() >= fenceLength) {
                        closeFence = true;
                    }
                }
                if (closeFence) {
                    open.open = false;
                    open.lastLine = this.lineIndex;
                    matched = false;
                } else {
                    cursor.reset(mark);
                    cursor.skipSpaces(open.fenceIndent);
                    matched = true;
                }
            } else if (block instanceof RawBlock) {
                // Indented blocks continue on blank lines, with up to four spaces skipped, or on
                // lines indented by at least four spaces.
                if (cursor.isBlank()) {
                    cursor.skipSpaces(4);
                    matched = true;
                } else {
                    CursorMark mark = cursor.mark();
                    if (cursor.skipSpaces(4) >= 4) {
                        matched = true;
                    } else {
                        cursor.reset(mark);
                        matched = false;
                    }
                }
            } else if (block instanceof HtmlBlock) {
                String rest = cursor.rest();
                int kind = open.kind;
                // HTML kinds 1 to 5 end on the first line containing their end marker; that line
                // is added and consumes the line. Kinds 6 and 7 keep matching here, and the
                // blank-line step below ends them.
                if (!isHtmlBlockEnd(kind, rest) || 1 > kind || kind >= 6) {
                    matched = true;
                } else {
                    open.lines.add(rest);
                    open.lastLine = this.lineIndex;
                    matched = false;
                }
            } else if (block instanceof ParserOptions) {
                // Lists always continue at this stage; they close when a different block starts,
                // or after an item with blank lines closes, in later steps.
                matched = true;
            } else if (block instanceof TableBlock) {
                String tableLine = cursor.rest();
                // A table continues only while the line is non-blank and contains a '|'.
                matched = !StringUtils.isBlank(tableLine) && StringUtils.containsChar(tableLine, '|');
            } else if (block instanceof Paragraph) {
                matched = true;
            } else if (block instanceof MathBlock) {
                // Math ends on a line that is exactly "$$" after trimming; that line is consumed
                // and recorded as lastLine.
                if (!EqualityUtils.areEqual(StringUtils.trim(cursor.rest()).toString(), "$$")) {
                    matched = true;
                } else {
                    open.lastLine = this.lineIndex;
                    matched = false;
                }
            } else if (block instanceof FootnoteDef) {
                // A footnote definition continues on blank lines or on lines indented by at least
                // four spaces.
                if (cursor.isBlank()) {
                    matched = true;
                } else {
                    CursorMark mark = cursor.mark();
                    if (cursor.skipSpaces(4) >= 4) {
                        matched = true;
                    } else {
                        cursor.reset(mark);
                        matched = false;
                    }
                }
            } else if (block instanceof DefinitionList) {
                // Blank lines are counted. A ":" definition line (colon followed by a space or
                // tab, after up to three spaces) always continues the list, and so does any line
                // before the first blank. After a blank, at least two spaces of indent are needed.
                // The cursor is reset in every case, so no prefix is consumed.
                if (cursor.isBlank()) {
                    open.count++;
                    matched = true;
                } else {
                    CursorMark mark = cursor.mark();
                    cursor.skipSpaces(3);
                    boolean isNestedDef;
                    if (!cursor.isEnd() && cursor.peek() == ':') {
                        CursorMark colonMark = cursor.mark();
                        cursor.next();
                        boolean isSpaceAfterColon = !cursor.isEnd() && (cursor.peek() == ' ' || cursor.peek() == '\t');
                        cursor.reset(colonMark);
                        isNestedDef = isSpaceAfterColon;
                    } else {
                        isNestedDef = false;
                    }
                    cursor.reset(mark);
                    if (isNestedDef || open.count <= 0) {
                        matched = true;
                    } else {
                        CursorMark indentMark = cursor.mark();
                        int indent = cursor.skipSpaces(Integer.MAX_VALUE);
                        cursor.reset(indentMark);
                        matched = indent >= 2;
                    }
                }
            } else if (block instanceof DefinitionItem) {
                if (cursor.isBlank()) {
                    open.count++;
                    matched = true;
                } else {
                    CursorMark mark = cursor.mark();
                    // A definition item continues on lines indented by two or more spaces, and
                    // those spaces are consumed; otherwise the cursor goes back and the item
                    // closes.
                    if (cursor.skipSpaces(Integer.MAX_VALUE) >= 2) {
                        matched = true;
                    } else {
                        if (open.count > 0) {
                            cursor.reset(mark);
                        } else {
                            cursor.reset(mark);
                        }
                        matched = false;
                    }
                }
            } else if (block instanceof FencedDiv) {
                // A fenced div closes on a line made only of ':' chars, at least fenceLength long.
                // With fenceLength 3, ":::" and "::::" close it, while "::" and "::: x" do not.
                // The cursor is restored, so no prefix is consumed either way.
                CursorMark mark = cursor.mark();
                cursor.skipSpaces(3);
                String afterTrim = StringUtils.trim(cursor.rest()).toString();
                boolean closeFence = false;
                if (afterTrim.length() >= open.fenceLength) {
                    closeFence = true;
                    for (int i = 0; i < afterTrim.length(); i++) {
                        if (afterTrim.charAt(i) != ':') {
                            closeFence = false;
                            break;
                        }
                    }
                }
                if (closeFence) {
                    open.lastLine = this.lineIndex;
                }
                cursor.reset(mark);
                matched = !closeFence;
            } else if (block instanceof TemplateBlock) {
                // A template block closes on "{% end<name> %}", with whitespace inside the tags
                // trimmed: for name "note", "{%  endnote %}" closes it.
                CursorMark mark = cursor.mark();
                cursor.skipSpaces(3);
                String afterTrim = StringUtils.trim(cursor.rest()).toString();
                if (!StringUtils2.startsWith(afterTrim, "{%", false) || !StringUtils2.endsWith(afterTrim, "%}", false)
                        || !EqualityUtils.areEqual(StringUtils.trim(StringUtils.substringBefore(StringUtils.substringAfter(afterTrim, "{%"), "%}")).toString(),
                        "end" + ((TemplateBlock) block).name)) {
                    cursor.reset(mark);
                    matched = true;
                } else {
                    open.lastLine = this.lineIndex;
                    open.open = false;
                    cursor.reset(mark);
                    matched = false;
                }
            } else if (block instanceof Section) {
                // Blank lines continue a section. An underline line adds a one-line SectionHeading
                // child, whose id comes from the text after "=== " when present, and consumes the
                // whole line. Other lines need four or more spaces of indent.
                CursorMark mark = cursor.mark();
                String sectionLine = cursor.rest();
                if (StringUtils.isBlank(sectionLine)) {
                    matched = true;
                } else if (SectionUtils.isUnderline(sectionLine)) {
                    String headingLine = StringUtils.trimStart(sectionLine).toString();
                    String headingId;
                    if (!StringUtils2.startsWith(headingLine, "=== ", false)) {
                        headingId = null;
                    } else {
                        headingId = SectionUtils.toIdentifier(StringUtils.trim(StringUtils.substringAfter(headingLine, "=== ")).toString());
                    }
                    SectionHeading childHeading = new SectionHeading();
                    childHeading.id = headingId;
                    childHeading.range = new LineRange(this.lineIndex, this.lineIndex + 1);
                    ((Section) block).appendChild(childHeading);
                    cursor.setIndex(cursor.getIndex() + sectionLine.length());
                    matched = true;
                } else if (cursor.skipSpaces(Integer.MAX_VALUE) >= 4) {
                    matched = true;
                } else {
                    cursor.reset(mark);
                    matched = false;
                }
            } else if (block instanceof SectionHeading) {
                // Blank lines are counted. An underline line closes the heading. Other lines
                // continue it if they are indented four spaces or no blank line has been seen yet.
                if (cursor.isBlank()) {
                    open.count++;
                    matched = true;
                } else {
                    CursorMark mark = cursor.mark();
                    String headingLine = cursor.rest();
                    if (SectionUtils.isUnderline(headingLine)) {
                        cursor.reset(mark);
                        matched = false;
                    } else if (cursor.skipSpaces(4) >= 4 || open.count <= 0) {
                        matched = true;
                    } else {
                        cursor.reset(mark);
                        matched = false;
                    }
                }
            } else {
                // Headings, FrontMatterEnd and EmptyBlock span one line and never continue. Any
                // other block type not handled above always matches here.
                matched = !(block instanceof ATXHeading) && !(block instanceof SetextHeadingBlock)
                        && !(block instanceof FrontMatterEnd) && !(block instanceof EmptyBlock);
            }
            if (!matched) {
                // a closing fence or end marker consumes the whole line
                if (block instanceof CodeBlock || block instanceof MathBlock || block instanceof FencedDiv || block instanceof TemplateBlock
                        || block instanceof HtmlBlock && 1 <= open.kind && open.kind < 6) {
                    lineConsumed = true;
                }
                break;
            }
            matchedCount = idx + 1;
        }
        // Lazy continuation is tried only when some container failed to match, the line has
        // content, no end marker consumed it, and the innermost block is collecting paragraph
        // text.
        if (!lineConsumed && matchedCount < openBlocks.size() && !cursor.isBlank()) {
            OpenBlock lastOpen = (OpenBlock) ListUtils.last(openBlocks);
            if (lastOpen.text != null) {
                // lazy paragraph continuation through unmatched containers, unless the line starts a new block
                lazy:
                {
                    int lastIdx = openBlocks.size() - 1;
                    // Every unmatched block between the matched prefix and the paragraph must be a
                    // quote, a list or a list item; any other block blocks the lazy path.
                    for (int k = matchedCount; k < lastIdx; k++) {
                        Block pending = ((OpenBlock) openBlocks.get(k)).block;
                        if (!(pending instanceof BlockQuote) && !(pending instanceof ParserOptions) && !(pending instanceof ListItem)) {
                            break lazy;
                        }
                    }
                    String rest = cursor.rest();
                    int indent = 0;
                    int spaces = 0;
                    // Measures indentation with tabs advancing to the next multiple of four: for "
                    // \t", the space gives 1 and the tab gives 4 - 1 % 4 + 1 = 4. A line indented
                    // four or more columns skips the start checks and always continues lazily.
                    while (indent < rest.length() && (rest.charAt(indent) == ' ' || rest.charAt(indent) == '\t')) {
                        if (rest.charAt(indent) == '\t') {
                            spaces = 4 - spaces % 4 + spaces;
                        } else {
                            spaces++;
                        }
                        indent++;
                    }
                    String afterIndent = indent < rest.length() ? rest.substring(indent) : "";
                    if (afterIndent.length() != 0 && spaces < 4) {
                        // A '>' or an ATX heading start ('#' followed by a space, tab or another
                        // '#') ends the paragraph instead; a lone "#" does not.
                        if (StringUtils.startsWithChar(afterIndent, '>') || StringUtils.startsWithChar(afterIndent, '#') && afterIndent.length() > 1
                                && (afterIndent.charAt(1) == ' ' || afterIndent.charAt(1) == '\t' || afterIndent.charAt(1) == '#')) {
                            break lazy;
                        }
                        char firstChar = afterIndent.charAt(0);
                        // Three or more of the same '-', '*' or '_' with any spaces or tabs
                        // between them form a thematic break, so "- - -" becomes "---" and stops
                        // the continuation.
                        if ((firstChar == '-' || firstChar == '*' || firstChar == '_') && afterIndent.length() >= 3) {
                            String stripped = StringUtils2.replace(StringUtils2.replace(afterIndent, " ", "", false), "\t", "", false);
                            if (stripped.length() >= 3) {
                                boolean isHRule = true;
                                for (int i = 0; i < stripped.length(); i++) {
                                    if (stripped.charAt(i) != firstChar) {
                                        isHRule = false;
                                        break;
                                    }
                                }
                                if (isHRule) {
                                    break lazy;
                                }
                            }
                        }
                        // Code fences, a '<' followed by more text, and bullet markers followed by
                        // a space, a tab or nothing would start new blocks, so they stop the
                        // continuation.
                        if (StringUtils2.startsWith(afterIndent, "```", false) || StringUtils2.startsWith(afterIndent, "~~~", false)
                                || StringUtils.startsWithChar(afterIndent, '<') && afterIndent.length() > 1
                                || (afterIndent.charAt(0) == '-' || afterIndent.charAt(0) == '*' || afterIndent.charAt(0) == '+')
                                && (afterIndent.length() == 1 || afterIndent.charAt(1) == ' ' || afterIndent.charAt(1) == '\t')) {
                            break lazy;
                        }
                        char c = afterIndent.charAt(0);
                        // An ordered marker is up to nine digits followed by '.' or ')' and then a
                        // space, a tab or nothing: "12. x" stops the continuation, while "1.5" is
                        // still lazy text.
                        if ('0' <= c && c < ':') {
                            int pos = 1;
                            for (; pos < afterIndent.length() && pos < 10; pos++) {
                                char digit = afterIndent.charAt(pos);
                                if ('0' > digit || digit >= ':') {
                                    break;
                                }
                            }
                            if (pos < afterIndent.length() && (afterIndent.charAt(pos) == '.' || afterIndent.charAt(pos) == ')')) {
                                int next = pos + 1;
                                if (next >= afterIndent.length() || afterIndent.charAt(next) == ' ' || afterIndent.charAt(next) == '\t') {
                                    break lazy;
                                }
                            }
                        }
                    }
                    // The line keeps its indentation after the matched prefixes and is added to
                    // the paragraph; the unmatched containers stay open.
                    StringBuilder sb = lastOpen.text;
                    sb.append('\n').append(cursor.rest());
                    lastOpen.lastLine = lineIdx;
                    return;
                }
            }
        }
        boolean closedInterruptingItem = false;
        // Unmatched blocks are popped and finalized innermost first. An item that had counted
        // blank lines is noted, because its list may have to close too.
        while (openBlocks.size() > matchedCount) {
            OpenBlock closed = (OpenBlock) openBlocks.remove(openBlocks.size() - 1);
            if (closed.block instanceof ListItem && closed.count > 0) {
                closedInterruptingItem = true;
            }
            finalizeBlock(closed);
        }
        CustomBlockParsers parsers = this.customBlockParsers;
        // If that item's list is now innermost, a start is attempted only as a probe, and the
        // cursor is reset afterwards. Unless the line would start another list item, the list is
        // finalized as well.
        if (closedInterruptingItem && !lineConsumed && !cursor.isBlank()) {
            OpenBlock parentLast = (OpenBlock) ListUtils.lastOrNull(openBlocks);
            if (parentLast != null && parentLast.block instanceof ParserOptions) {
                CursorMark mark = cursor.mark();
                OpenBlock maybeNew;
                if (parsers != null) {
                    maybeNew = parsers.tryStart(lineIdx, cursor, parentLast);
                } else {
                    maybeNew = FallbackBlockParsers.tryStartBlock(lineIdx, cursor, parentLast);
                }
                cursor.reset(mark);
                if (maybeNew == null || !(maybeNew.block instanceof ListItem)) {
                    finalizeBlock((OpenBlock) openBlocks.remove(openBlocks.size() - 1));
                }
            }
        }
        if (lineConsumed) {
            return;
        }
        OpenBlock current = (OpenBlock) ListUtils.last(openBlocks);
        while (true) {
            // On a blank line with no open fence and outside an indented block, the innermost
            // block decides. Code blocks record an empty line, paragraphs and tables close, HTML
            // kinds 6 and 7 close, and items and definition or section headings count it. In the
            // other case the blank line is added as content.
            if (cursor.isBlank()) {
                boolean fenceOpen = current.open;
                Block block = current.block;
                if (!fenceOpen && !(block instanceof RawBlock)) {
                    List lines = current.lines;
                    if (block instanceof RawBlock) {
                        lines.add("");
                    } else if (block instanceof CodeBlock) {
                        lines.add("");
                        setCodeBlockContent((CodeBlock) block, current);
                    } else if (block instanceof Paragraph) {
                        finalizeBlock(current);
                        openBlocks.remove(openBlocks.size() - 1);
                    } else if (block instanceof HtmlBlock) {
                        int htmlKind = current.kind;
                        if (htmlKind != 6 && htmlKind != 7) {
                            lines.add("");
                        } else {
                            lines.add("");
                            finalizeBlock(current);
                            openBlocks.remove(openBlocks.size() - 1);
                        }
                    } else if (block instanceof TableBlock) {
                        finalizeBlock(current);
                        openBlocks.remove(openBlocks.size() - 1);
                    } else if (block instanceof ListItem) {
                        current.count++;
                    } else if (!(block instanceof ParserOptions)) {
                        if (block instanceof DefinitionItem) {
                            current.count++;
                        } else if (!(block instanceof DefinitionList) && !(block instanceof FencedDiv) && !(block instanceof Section)
                                && block instanceof SectionHeading) {
                            current.count++;
                        }
                    }
                    // remember the blank line on the innermost open list item that has content
                    for (int k = openBlocks.size() - 1; k >= 0; k--) {
                        OpenBlock candidate = (OpenBlock) openBlocks.get(k);
                        Block candidateBlock = candidate.block;
                        if (candidateBlock instanceof ListItem) {
                            if (!((ListItem) candidateBlock).getChildren().isEmpty() || candidate.text != null) {
                                candidate.sawBlankLine = true;
                            }
                            break;
                        }
                    }
                } else {
                    addLineToBlock(lineIdx, cursor, current);
                }
                // lastLine is updated on the block that was innermost, even if that block was just
                // closed above.
                current.lastLine = lineIdx;
                return;
            }
            Block currentBlock = current.block;
            // New blocks can start only inside containers and paragraphs. A leaf block, or any
            // block with its open flag set, takes the rest of the line as content.
            if (!(currentBlock instanceof ParentBlock || currentBlock instanceof Paragraph) || current.open) {
                break;
            }
            // The mark allows a rejected start to be undone, with the cursor put back so the line
            // can be read as text.
            CursorMark mark = cursor.mark();
            OpenBlock started;
            if (parsers != null) {
                started = parsers.tryStart(lineIdx, cursor, current);
            } else {
                started = FallbackBlockParsers.tryStartBlock(lineIdx, cursor, current);
            }
            if (started == null) {
                break;
            }
            List startedLines = started.lines;
            Block newBlock = started.block;
            boolean canInterrupt;
            // For custom parsers, the parser is found by comparing its class name with customType.
            // A ListItemParser interrupts only for kinds 1 to 6, other parsers answer through
            // canContainLines, and an unknown type may interrupt. Without custom parsers, HTML
            // kind 7 and indented blocks cannot interrupt a paragraph, and every other block can.
            if (parsers != null) {
                String customType = started.customType;
                if (customType != null) {
                    ArrayList parserList = (ArrayList) parsers.parsers;
                    int parserCount = parserList.size();
                    CustomBlockParser customParser = null;
                    for (int k = 0; k < parserCount; k++) {
                        Object candidate = parserList.get(k);
                        if (EqualityUtils.areEqual(KClassLookup.of(((CustomBlockParser) candidate).getClass()).getName(), customType)) {
                            customParser = (CustomBlockParser) candidate;
                            break;
                        }
                    }
                    if (customParser instanceof ListItemParser) {
                        int kind = started.kind;
                        canInterrupt = 1 <= kind && kind < 7;
                    } else if (customParser != null) {
                        canInterrupt = customParser.canContainLines();
                    } else {
                        canInterrupt = true;
                    }
                } else {
                    canInterrupt = true;
                }
            } else if (!(newBlock instanceof ATXHeading) && !(newBlock instanceof FrontMatterEnd) && !(newBlock instanceof BlockQuote)
                    && !(newBlock instanceof CodeBlock)) {
                if (newBlock instanceof HtmlBlock) {
                    int kind = ((HtmlBlock) newBlock).kind;
                    canInterrupt = 1 <= kind && kind < 7;
                } else if (!(newBlock instanceof ListItem) && newBlock instanceof RawBlock) {
                    canInterrupt = false;
                } else {
                    canInterrupt = true;
                }
            } else {
                canInterrupt = true;
            }
            StringBuilder pendingText = current.text;
            // When a paragraph is open and the new block cannot interrupt it, the cursor is
            // restored and the line goes on as paragraph text.
            if (pendingText != null && !canInterrupt) {
                cursor.reset(mark);
                break;
            }
            // In both rejected cases below, the whole line from the mark is added to the
            // paragraph. For example, "2. foo" after paragraph text stays text.
            if (pendingText != null && newBlock instanceof ListItem) {
                ListMarker marker = started.marker;
                if (marker != null) {
                    // an empty or non-1 ordered item cannot interrupt a paragraph
                    if (cursor.isEnd() || cursor.isBlank()) {
                        cursor.reset(mark);
                        addLineToBlock(lineIdx, cursor, current);
                        return;
                    }
                    if (marker.ordered && marker.startNumber != 1) {
                        cursor.reset(mark);
                        addLineToBlock(lineIdx, cursor, current);
                        return;
                    }
                }
            }
            // A block other than a list item ends the open list before it is attached.
            if (current.block instanceof ParserOptions && !(newBlock instanceof ListItem)) {
                finalizeBlock(current);
                openBlocks.remove(openBlocks.size() - 1);
                current = (OpenBlock) ListUtils.last(openBlocks);
            }
            StringBuilder paragraphText = current.text;
            if (paragraphText != null) {
                Block paragraphBlock = current.block;
                ParentBlock paragraphParent = paragraphBlock.parent;
                // A ':' definition after a paragraph turns that paragraph into a DefinitionTerm
                // inside a new DefinitionList. The list covers the paragraph's start through this
                // line and replaces the paragraph in the tree. Both the list and the item are
                // pushed, and the loop continues so that more blocks can start inside the item.
                if (newBlock instanceof DefinitionItem) {
                    StringUtils.trim(String.valueOf(paragraphText)).toString();
                    finalizeBlock(current);
                    openBlocks.remove(openBlocks.size() - 1);
                    Paragraph paragraph = (Paragraph) paragraphBlock;
                    DefinitionTerm term = new DefinitionTerm();
                    term.setRange(paragraph.range);
                    DefinitionList definitionList = new DefinitionList();
                    definitionList.range = new LineRange(paragraph.range.start, lineIdx + 1);
                    if (paragraphParent != null) {
                        paragraphParent.replaceChild(paragraph, definitionList);
                    }
                    definitionList.appendChild(term);
                    for (Block child : (List<Block>) ListUtils.toList(paragraph.getChildren())) {
                        term.appendChild(child);
                    }
                    int listStart = definitionList.range.start;
                    openBlocks.add(new OpenBlock(definitionList, lineIdx, listStart, 4));
                    definitionList.appendChild(newBlock);
                    openBlocks.add(started);
                    current = started;
                    continue;
                }
                // The paragraph's text, minus any leading reference definitions, becomes the
                // setext heading's lines. If only definitions were there, the paragraph is dropped
                // and the underline line becomes ordinary text of the enclosing block.
                if (newBlock instanceof SetextHeadingBlock) {
                    String cleanedText = extractReferenceDefinitions(String.valueOf(paragraphText));
                    if (StringUtils.isBlank(cleanedText)) {
                        if (paragraphParent != null) {
                            paragraphParent.closeBlock(paragraphBlock);
                        }
                        openBlocks.remove(openBlocks.size() - 1);
                        current = (OpenBlock) ListUtils.last(openBlocks);
                        cursor.reset(mark);
                        addLineToBlock(lineIdx, cursor, current);
                        return;
                    }
                    startedLines.clear();
                    startedLines.addAll((Collection) StringUtils.split(cleanedText, new char[]{'\n'}, 6));
                    if (paragraphParent != null) {
                        paragraphParent.closeBlock(paragraphBlock);
                    }
                } else if (newBlock instanceof TableBlock) {
                    if (paragraphParent != null) {
                        paragraphParent.closeBlock(paragraphBlock);
                    }
                } else {
                    finalizeBlock(current);
                }
                // Whatever the branch above, the paragraph leaves the stack before the new block
                // is attached.
                openBlocks.remove(openBlocks.size() - 1);
            }
            ParentBlock target = this.document;
            // A list item reuses the open list only when the kind matches: both ordered with the
            // same delimiter, or both bullets with the same bullet char. "- a" followed by "* b"
            // closes the first list and opens a second, and so does "1." followed by "2)".
            if (newBlock instanceof ListItem) {
                ListMarker marker = started.marker;
                if (marker != null) {
                    char endDelimiter = marker.delimiter;
                    char bulletChar = marker.bulletChar;
                    boolean ordered = marker.ordered;
                    OpenBlock existingListOpen = !openBlocks.isEmpty() ? (OpenBlock) ListUtils.last(openBlocks) : null;
                    Block existingBlock = existingListOpen != null ? existingListOpen.block : null;
                    ParserOptions existingList = existingBlock instanceof ParserOptions ? (ParserOptions) existingBlock : null;
                    if (existingList == null || existingList.enabled != ordered || (ordered ? existingList.endChar != endDelimiter : existingList.startChar != bulletChar)) {
                        if (existingList != null && (existingList.enabled != ordered || (ordered ? existingList.endChar != endDelimiter : existingList.startChar != bulletChar))) {
                            finalizeBlock(existingListOpen);
                            openBlocks.remove(openBlocks.size() - 1);
                        }
                        int listStart = marker.startNumber;
                        ParserOptions list = new ParserOptions();
                        list.enabled = ordered;
                        // count takes the first item's number, and strict starts as tight, to be
                        // recomputed when the list is finalized.
                        list.count = listStart;
                        list.startChar = bulletChar;
                        list.endChar = endDelimiter;
                        list.strict = true;
                        list.options = ConstantLists.EMPTY;
                        list.range = new LineRange(lineIdx, lineIdx + 1);
                        ParentBlock wrapperBlock = this.document;
                        // The new list goes into the innermost open container, or into the
                        // document when no container is open.
                        for (int k = openBlocks.size() - 1; k >= 0; k--) {
                            Block candidate = ((OpenBlock) openBlocks.get(k)).block;
                            if (candidate instanceof ParentBlock) {
                                wrapperBlock = (ParentBlock) candidate;
                                break;
                            }
                        }
                        wrapperBlock.appendChild(list);
                        openBlocks.add(new OpenBlock(list, lineIdx, lineIdx, 4));
                    }
                }
            }
            // The new block is attached to the innermost open ParentBlock, which may be the list
            // just pushed; the document is the default.
            if (((OpenBlock) ListUtils.last(openBlocks)).block instanceof ParentBlock) {
                target = (ParentBlock) ((OpenBlock) ListUtils.last(openBlocks)).block;
            } else {
                int k = openBlocks.size() - 1;
                while (k >= 0 && !(((OpenBlock) openBlocks.get(k)).block instanceof ParentBlock)) {
                    k--;
                }
                if (k >= 0) {
                    target = (ParentBlock) ((OpenBlock) openBlocks.get(k)).block;
                }
            }
            target.appendChild(newBlock);
            openBlocks.add(started);
            if (newBlock instanceof MathBlock && ((MathBlock) newBlock).content.length() > 0) {
                // single-line math block: close it now and keep trailing text as a paragraph
                finalizeBlock(started);
                openBlocks.remove(openBlocks.size() - 1);
                // Non-blank text after the closing "$$" becomes a one-line paragraph beside the
                // math. It is not pushed on the stack, so later lines cannot continue it.
                String title = started.title;
                String trailingText = title != null ? StringUtils.trimStart(title).toString() : null;
                if (trailingText != null && !StringUtils.isBlank(trailingText)) {
                    Paragraph titleParagraph = new Paragraph();
                    titleParagraph.remainingText = trailingText;
                    titleParagraph.range = new LineRange(lineIdx, lineIdx + 1);
                    target.appendChild(titleParagraph);
                }
                return;
            }
            // The loop repeats with the new block as current, so nested starts on one line, such
            // as "> - item", are all opened.
            current = started;
        }
        addLineToBlock(lineIdx, cursor, current);
    }

    /**
     * Appends the cursor's remaining text to the open block, in the way its type requires.
     * lastLine is updated first, so every path extends the block's range. A block whose end marker
     * shows up here is finalized and popped at once.
     */
    public final void addLineToBlock(int lineIdx, LineCursor cursor, OpenBlock open) {
        open.lastLine = lineIdx;
        int startLine = open.startLine;
        List lines = open.lines;
        String line = cursor.rest();
        Block block = open.block;
        if (block instanceof CodeBlock) {
            // The start line holds the opening fence and is skipped. Content is refreshed after
            // every added line through setCodeBlockContent.
            if (lineIdx > startLine) {
                lines.add(line);
                setCodeBlockContent((CodeBlock) block, open);
            }
            return;
        }
        if (block instanceof RawBlock) {
            lines.add(line);
            return;
        }
        ArrayList openBlocks = this.openBlocks;
        if (block instanceof HtmlBlock) {
            // The start line is not added here, but the end test runs on it too, so a single-line
            // block such as a complete comment closes at once.
            if (lineIdx > startLine) {
                lines.add(cursor.rest());
            }
            if (isHtmlBlockEnd(open.kind, cursor.rest())) {
                finalizeBlock(open);
                openBlocks.remove(openBlocks.size() - 1);
            }
            return;
        }
        if (block instanceof ATXHeading) {
            return;
        }
        if (block instanceof MathBlock) {
            // The start line's text after the opening marker is left-trimmed and kept only if
            // something remains.
            if (lineIdx == startLine) {
                line = StringUtils.trimStart(line).toString();
            }
            if (lineIdx != startLine || line.length() != 0) {
                lines.add(line);
            }
            return;
        }
        LineSource source = this.lines;
        // Reads the full source line rather than cursor.rest(). A closing delimiter after the
        // start line finalizes and pops the block without being stored.
        if (block instanceof FrontMatter) {
            String delimiter = EqualityUtils.areEqual(((FrontMatter) block).format, "yaml") ? "---" : "+++";
            if (EqualityUtils.areEqual(StringUtils.trim(source.getLine(lineIdx)).toString(), delimiter) && lineIdx > startLine) {
                finalizeBlock(open);
                openBlocks.remove(openBlocks.size() - 1);
                return;
            }
            lines.add(source.getLine(lineIdx));
            return;
        }
        if (block instanceof TableBlock) {
            String currentLine = source.getLine(lineIdx);
            // The separator line is recognized by its alignment spec and skipped. Each other row
            // is split into cells, padded with "" up to the column count and cut at it: with 3
            // columns, "|a|b|" gives a, b and "". The row goes into the first TableSection, and
            // without one it is discarded.
            if (TableSupport.parseAlignments(StringUtils.trim(currentLine).toString()) == null) {
                ArrayList cells = TableSupport.splitRow(currentLine);
                TableBlock tableBlock = (TableBlock) block;
                ArrayList children = tableBlock.getChildren();
                ArrayList sections = new ArrayList();
                int childCount = children.size();
                for (int i = 0; i < childCount; i++) {
                    Object child = children.get(i);
                    if (child instanceof TableSection) {
                        sections.add(child);
                    }
                }
                TableSection section = (TableSection) ListUtils.firstOrNull(sections);
                if (section != null) {
                    TableRow row = new TableRow();
                    List columns = tableBlock.columns;
                    int columnCount = columns.size();
                    for (int i = 0; i < columnCount; i++) {
                        String content = (String) (i >= 0 && i < cells.size() ? cells.get(i) : "");
                        TableCell cell = new TableCell((ColumnSpec) columns.get(i), false);
                        cell.range = new LineRange(lineIdx, lineIdx + 1);
                        cell.content = content;
                        row.appendChild(cell);
                    }
                    int rowEnd = lineIdx + 1;
                    row.range = new LineRange(lineIdx, rowEnd);
                    section.appendChild(row);
                    section.range = new LineRange(section.range.start, rowEnd);
                    tableBlock.range = new LineRange(tableBlock.range.start, rowEnd);
                }
            }
            return;
        }
        if (block instanceof ParserOptions || block instanceof ListItem || block instanceof BlockQuote || block instanceof ChannelTable
                || block instanceof DefinitionList || block instanceof DefinitionItem || block instanceof FootnoteDef
                || block instanceof FencedDiv || block instanceof TemplateBlock || block instanceof Section || block instanceof SectionHeading) {
            // text directly inside a container starts or continues a paragraph
            String containerLine = cursor.rest();
            // A new paragraph is opened only when the container itself is innermost. Otherwise the
            // text is appended to the innermost block's buffer, if that block has one.
            if (ListUtils.last(openBlocks) == open) {
                Block paragraph = new Paragraph();
                paragraph.range = new LineRange(lineIdx, lineIdx + 1);
                ((ParentBlock) block).appendChild(paragraph);
                OpenBlock paragraphOpen = new OpenBlock(paragraph, lineIdx, lineIdx, 4);
                paragraphOpen.text = new StringBuilder(containerLine);
                openBlocks.add(paragraphOpen);
                return;
            }
            OpenBlock lastOpen = (OpenBlock) ListUtils.last(openBlocks);
            StringBuilder sb = lastOpen.text;
            if (sb != null) {
                sb.append('\n').append(containerLine);
                lastOpen.lastLine = lineIdx;
            }
            return;
        }
        if (block instanceof SetextHeadingBlock) {
            return;
        }
        // Other leaf blocks collect raw lines for finalizeBlock, while paragraphs buffer their
        // text in open.text, joined with newlines.
        if (!(block instanceof Paragraph)) {
            lines.add(line);
            return;
        }
        StringBuilder sb = open.text;
        if (sb == null) {
            open.text = new StringBuilder(line);
            return;
        }
        sb.append('\n').append(line);
    }

    /**
     * Acts only while the open flag is set, that is before any closing fence. ["a", "b"] becomes
     * "a\nb\n", and no lines gives "".
     */
    public static void setCodeBlockContent(CodeBlock block, OpenBlock open) {
        if (open.open) {
            if (open.lines.isEmpty()) {
                block.content = "";
                return;
            }
            block.content = ListUtils.joinToString((Iterable) open.lines, "\n", null, null, null, 62);
            if (!StringUtils.endsWithChar(block.content, '\n')) {
                block.content = MapUtils.withTrailingNewline(block.content, "\n");
            }
        }
    }

    public static final boolean isBlankLineAt(DocumentParser parser, int lastLineIdx, int lineIdx) {
        LineSource source = parser.lines;
        if (lineIdx >= 0 && lineIdx < ((int[]) source.lineOffsets).length && (lineIdx != lastLineIdx || source.getLine(lineIdx).length() != 0)) {
            return StringUtils.isBlank(source.getLine(lineIdx));
        }
        return false;
    }

    /**
     * Chooses the text that inline parsing sees for a block. Stored content or remainingText wins
     * over source lines, and an empty range gives "".
     */
    public final String getBlockContent(Block block) {
        LineRange range = block.range;
        int end = range.end;
        int start = range.start;
        if (end - start <= 0) {
            return "";
        }
        LineSource source = this.lines;
        // Without stored content, the heading is rebuilt from its source line. The leading '#' run
        // sets the level, one space or tab after it is dropped, and a custom id is stripped. A
        // closing '#' run is removed only when nothing or whitespace precedes it, so "## Title ##"
        // gives "Title" and "# C#" keeps "C#".
        if (block instanceof ATXHeading) {
            String stored = ((ATXHeading) block).content;
            if (stored != null) {
                return StringUtils.trim(stored).toString();
            }
            String line = source.getLine(start);
            String trimmed = StringUtils.trimStart(line).toString();
            String hashes = trimmed;
            int length = trimmed.length();
            for (int i = 0; i < length; i++) {
                if (trimmed.charAt(i) != '#') {
                    hashes = trimmed.substring(0, i);
                    break;
                }
            }
            // A line whose '#' run is not 1 to 6 long, such as seven hashes, is returned exactly
            // as read, untrimmed.
            int level = hashes.length();
            if (1 <= level && level < 7) {
                String headingContent = StringUtils.drop(hashes.length(), trimmed);
                String text = StringUtils.trimEnd(StringUtils.startsWithChar(headingContent, ' ') || StringUtils.startsWithChar(headingContent, '\t')
                        ? StringUtils.drop(1, headingContent) : headingContent).toString();
                RegexMatch matchResult = HeadingParser.CUSTOM_ID_PATTERN.find(text, 0);
                String customId = matchResult == null ? null : (String) ((GroupValues) matchResult.getGroupValues()).get(1);
                if (customId != null) {
                    text = StringUtils.trimEnd(HeadingParser.CUSTOM_ID_STRIP_PATTERN.replace(text, "")).toString();
                }
                if (StringUtils.endsWithChar(text, '#')) {
                    String withoutClosing = StringUtils.trimTrailingChar(text, '#');
                    if (withoutClosing.length() == 0 || StringUtils.endsWithChar(withoutClosing, ' ') || StringUtils.endsWithChar(withoutClosing, '\t')) {
                        text = StringUtils.trimEnd(withoutClosing).toString();
                    }
                }
                line = StringUtils.trimStart(text).toString();
            }
            return line;
        } else if (block instanceof SetextHeadingBlock) {
            // Without stored content, every line but the last, which is the underline, is used,
            // each trimmed on both sides.
            String content = ((SetextHeadingBlock) block).content;
            if (content != null) {
                return content;
            }
            StringBuilder sb = new StringBuilder();
            int last = end - 1;
            for (int i = start; i < last; i++) {
                if (i > start) {
                    sb.append('\n');
                }
                sb.append(StringUtils.trimEnd(StringUtils.trimStart(source.getLine(i)).toString()).toString());
            }
            return sb.toString();
        } else if (block instanceof Paragraph) {
            // Without remainingText, the source lines are used left-trimmed, so any quote markers
            // in them stay in the text.
            String remainingText = ((Paragraph) block).remainingText;
            if (remainingText != null) {
                return remainingText;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (i > start) {
                    sb.append('\n');
                }
                sb.append(StringUtils.trimStart(source.getLine(i)).toString());
            }
            return sb.toString();
        } else if (block instanceof TableCell) {
            return ((TableCell) block).content;
        } else if (block instanceof DefinitionTerm) {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (i > start) {
                    sb.append('\n');
                }
                sb.append(StringUtils.trimStart(source.getLine(i)).toString());
            }
            return sb.toString();
        }
        // Other blocks get their source lines unchanged, joined with newlines.
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (i > start) {
                sb.append('\n');
            }
            sb.append(source.getLine(i));
        }
        return sb.toString();
    }

    /**
     * Consumes link reference definitions from the start of the text and returns what remains. The
     * single-line form is tried first and the two-line form only when it does not match at
     * position 0. The first definition of a label is recorded; later ones are consumed but
     * ignored.
     */
    public final String extractReferenceDefinitions(String input) {
        String remaining = input;
        while (true) {
            RegexMatch plain = REFERENCE_DEF_PATTERN.find(remaining, 0);
            RegexMatch multiline = REFERENCE_DEF_MULTILINE_PATTERN.find(remaining, 0);
            if (plain == null || plain.getRange().start != 0) {
                if (multiline != null && multiline.getRange().start == 0) {
                    plain = multiline;
                } else {
                    return remaining;
                }
            }
            GroupValues groups = (GroupValues) plain.getGroupValues();
            String label = LinkUtils.normalizeLabel((String) groups.get(1));
            String url = (String) groups.get(2);
            // An empty group 2 means the bare destination form matched, so group 3 holds the URL.
            if (url.length() == 0) {
                url = (String) ((GroupValues) plain.getGroupValues()).get(3);
            }
            String url2 = url;
            if (StringUtils.startsWithChar(url2, '<') && StringUtils.endsWithChar(url2, '>')) {
                url2 = StringUtils.dropLast(1, StringUtils.drop(1, url2));
            }
            // The destination is backslash-unescaped, then entity-unescaped, then normalized.
            String cleanedUrl = LinkUtils.normalizeUrl(EntityUtils.unescapeEntities(unescape(url2)));
            String title = (String) ((GroupValues) plain.getGroupValues()).get(4);
            // The title comes from the first non-empty group of the three quote styles; an empty
            // quoted title therefore counts as no title.
            if (title.length() == 0) {
                title = (String) ((GroupValues) plain.getGroupValues()).get(5);
                if (title.length() == 0) {
                    String it = (String) ((GroupValues) plain.getGroupValues()).get(6);
                    title = it.length() != 0 ? it : null;
                }
            }
            String title2 = title != null ? EntityUtils.unescapeEntities(unescape(title)) : null;
            // A label that normalizes to empty stops extraction and leaves that definition in the
            // returned text.
            if (label.length() == 0) {
                return remaining;
            }
            ChannelTable document = this.document;
            if (!document.entries.containsKey(label)) {
                LinkDefinition entry = new LinkDefinition();
                entry.label = label;
                entry.destination = cleanedUrl;
                entry.title = title2;
                document.entries.put(label, entry);
                document.appendChild(entry);
            }
            // Cuts past the match end and strips leading newlines, so the next definition can be
            // matched at position 0.
            remaining = StringUtils.trimLeadingChar(remaining.substring(plain.getRange().end + 1), '\n');
        }
    }

    /**
     * Drops a backslash only before ASCII punctuation: "\*" becomes "*", while "\q" and a trailing
     * lone backslash stay as they are.
     */
    public static String unescape(String s) {
        StringBuilder result = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            if (s.charAt(i) == '\\' && i + 1 < s.length() && StringUtils.containsChar("!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~", s.charAt(i + 1))) {
                result.append(s.charAt(i + 1));
                i += 2;
            } else {
                result.append(s.charAt(i));
                i++;
            }
        }
        return result.toString();
    }

    /**
     * Walks the tree depth-first. Each text-bearing leaf is reset and re-parsed from
     * getBlockContent with an InlineProcessor whose number depends on the block type, so a second
     * run replaces the earlier inlines rather than adding to them.
     */
    public final void processInlines(Block block, InlineContext context) {
        if (block instanceof Paragraph) {
            String content = getBlockContent(block);
            ((Paragraph) block).resetInlines();
            ((Paragraph) block).processInlineText(content, new InlineProcessor(context, 0));
        } else if (block instanceof ATXHeading) {
            String content2 = getBlockContent(block);
            ((ATXHeading) block).resetInlines();
            ((ATXHeading) block).processInlineText(content2, new InlineProcessor(context, 1));
        } else if (block instanceof SetextHeadingBlock) {
            String content3 = getBlockContent(block);
            ((SetextHeadingBlock) block).resetInlines();
            ((SetextHeadingBlock) block).processInlineText(content3, new InlineProcessor(context, 2));
        } else if (block instanceof TableCell) {
            String content4 = getBlockContent(block);
            ((TableCell) block).resetInlines();
            ((TableCell) block).processInlineText(content4, new InlineProcessor(context, 3));
        } else if (block instanceof DefinitionTerm) {
            String content5 = getBlockContent(block);
            ((DefinitionTerm) block).resetInlines();
            ((DefinitionTerm) block).processInlineText(content5, new InlineProcessor(context, 4));
        } else if (block instanceof ParentBlock) {
            for (Block child : (List<Block>) ListUtils.toList(((ParentBlock) block).getChildren())) {
                processInlines(child, context);
            }
        }
    }

    /**
     * Kinds 1 to 5 end on a line containing their closing marker, and kind 1 is tested on the
     * lowercased line, so case does not matter. Kind 4 ends on any '>'. Kinds 6 and 7 end on a
     * line of only spaces and tabs, including an empty one, and any other kind never ends here.
     */
    public static boolean isHtmlBlockEnd(int kind, String line) {
        String low = line.toLowerCase(Locale.ROOT);
        switch (kind) {
            case 1:
                return StringUtils.contains(low, "</script>", false) || StringUtils.contains(low, "</pre>", false) || StringUtils.contains(low, "</style>", false) || StringUtils.contains(low, "</textarea>", false);
            case 2:
                return StringUtils.contains(line, "-->", false);
            case 3:
                return StringUtils.contains(line, "?>", false);
            case 4:
                return StringUtils.contains(line, ">", false);
            case 5:
                return StringUtils.contains(line, "]]>", false);
            case 6:
            case 7:
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c != ' ' && c != '\t') {
                        return false;
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
