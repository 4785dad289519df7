/*
 * Keeps a growing text buffer, its token list and a parse tree, and updates them as text is
 * appended. append first relexes only the tokens around the old end of the buffer and splices them
 * between the kept prefix and the shifted tail. It then tries to reparse just the trailing tree
 * nodes that reach the old end and put the result after the nodes that are kept. When that fails,
 * it scans the tokens for unclosed braces, math delimiters, indentation or a trailing backslash,
 * and then either keeps a usable earlier tree or rebuilds from the whole text. Node spans are
 * buffer offsets, so pieces parsed on their own are moved with shiftAll/shiftNode. safePrefix and
 * parseFallback look for a balanced prefix that parses, and parsedLength records how much text the
 * stored tree covers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IncrementalTextParser {
    /**
     * Owns the buffer (read as a StringBuilder), the previous token list in items and a token
     * cache; append rewrites all three before any tree is built.
     */
    public final ItemSupplier supplier;
    public final DiagramParser parser;
    /**
     * Latest tree; null before the first parse, and filled lazily by getResult.
     */
    public TreeResult result;
    /**
     * Length of the buffer prefix the current result was parsed from; the extend path in append
     * requires it to equal the old buffer length, meaning the tree covered all earlier text.
     */
    public int parsedLength;

    /**
     * Returns the same list object when delta is zero, so callers get no copy in that case;
     * otherwise each node is deep-shifted into a new list.
     */
    public static List<Node> shiftAll(int delta, List<Node> nodes) {
        if (delta == 0) return nodes;
        ArrayList<Node> result = new ArrayList<>(CollectionSupport.sizeOrDefault(nodes, 10));
        for (Node n : nodes) result.add(shiftNode(n, delta));
        return result;
    }

    /**
     * Moves a node and all of its descendants by delta, e.g. span [2,5] with delta 10 becomes
     * [12,15]; a node without a span keeps it, but its children are still shifted.
     */
    public static Node shiftNode(Node node, int delta) {
        SourceRange8 span = node.span();
        Node shifted = span != null
                ? node.withSpan(new SourceRange8(span.start + delta, span.end + delta))
                : node;
        List<Node> children = node.children();
        // Leaves need no child list copy or withChildren call.
        if (children.isEmpty()) return shifted;
        ArrayList<Node> shiftedChildren = new ArrayList<>(CollectionSupport.sizeOrDefault(children, 10));
        for (Node child : children) shiftedChildren.add(shiftNode(child, delta));
        return shifted.withChildren(shiftedChildren);
    }

    /**
     * Returns the text itself when all groups are closed, otherwise the longest prefix
     * ending at a safe boundary, or an empty string when there is none.
     */
    public static String safePrefix(String text) {
        if (text.length() == 0) return "";
        // State: brace nesting, single-$ math, and a display flag shared by $$ and by \[ and \];
        // lastSafe is the end offset of the latest boundary seen with nothing open.
        int braceDepth = 0;
        boolean inDollar = false;
        boolean inBracket = false;
        int lastSafe = 0;
        int i = 0;
        // Example "a {b} $x": boundaries are set after the space (2), after the closing brace (5)
        // and after the next space (6); the $ at 6 opens math that never closes, so "a {b} " is
        // returned.
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '$') {
                if (i + 1 < text.length() && text.charAt(i + 1) == '$') {
                    boolean wasInBracket = inBracket;
                    inBracket = !inBracket;
                    i += 2;
                    // Closing $$ outside braces is a safe boundary.
                    if (wasInBracket && braceDepth == 0) lastSafe = i;
                    continue;
                }
                // Closing single $ outside braces and display math is a safe boundary.
                if (inDollar && braceDepth == 0 && !inBracket) lastSafe = i + 1;
                inDollar = !inDollar;
            } else if (c == '{') {
                braceDepth++;
            } else if (c == '}') {
                // Surplus closing braces clamp at zero instead of going negative, so "a}" is
                // treated as balanced.
                braceDepth = Math.max(0, braceDepth - 1);
                if (braceDepth == 0 && !inDollar && !inBracket) lastSafe = i + 1;
            } else if (c == '\\') {
                // \[ and \] toggle the same flag as $$, so either form flips display math on or
                // off.
                if (i + 1 < text.length() && (text.charAt(i + 1) == '[' || text.charAt(i + 1) == ']')) {
                    boolean wasInBracket = inBracket;
                    inBracket = !inBracket;
                    i += 2;
                    // Closing \] outside braces and inline math is a safe boundary.
                    if (wasInBracket && braceDepth == 0 && !inDollar) lastSafe = i;
                } else {
                    // Skip the escaped character.
                    i += 2;
                }
                continue;
            }
            // Top-level whitespace ends a safe piece, and the returned prefix includes that
            // whitespace character.
            if (braceDepth == 0 && !inDollar && !inBracket && (c == '\t' || c == '\n' || c == ' ')) {
                lastSafe = i + 1;
            }
            i++;
        }
        // Balanced text is returned whole, even when no boundary was seen, e.g. "abc".
        if (braceDepth == 0 && !inDollar && !inBracket) return text;
        return lastSafe > 0 ? text.substring(0, lastSafe) : "";
    }

    public IncrementalTextParser() {
        this.supplier = new ItemSupplier(11, (byte) 0);
        this.parser = new DiagramParser(17);
    }

    public final void append(String text) {
        // Empty input changes nothing: no relex, no reparse, parsedLength untouched.
        if (text.length() == 0) return;
        StringBuilder buffer = (StringBuilder) this.supplier.buffer;
        int oldLen = buffer.length();
        buffer.append(text);
        int newLen = buffer.length();
        String s = buffer.toString();
        if (s.length() == 0) {
            this.supplier.setContent("");
            this.parsedLength = 0;
            this.result = null;
            return;
        }
        // When the buffer was empty before this call, the whole text goes to setContent instead of
        // patching old tokens.
        boolean ostruct = oldLen == 0;
        List oldList = Empty.LIST;
        if (ostruct) {
            this.supplier.setContent(s);
        } else {
            // items holds the tokens lexed from the text before this append.
            ArrayList<Token> tokens = (ArrayList<Token>) this.supplier.items;
            // Equals the number of characters appended, the shift applied to every old token or
            // node that lies after the old end.
            int delta = newLen - oldLen - (oldLen - oldLen);
            if (delta == 0) {
                BuilderUtils.clear(buffer);
                buffer.append(s);
                this.supplier.createCache(s.length());
            } else if (!tokens.isEmpty() && (oldLen != 0 || oldLen < buffer.length())) {
                // Appended text starts at the old length, so that offset is the edit point for
                // both token searches.
                int editPos = oldLen;
                // First token ending at or after the edit position.
                int lo = 0;
                int hi = tokens.size();
                while (lo < hi) {
                    int mid = (lo + hi) / 2;
                    if (tokens.get(mid).span().end < editPos) lo = mid + 1;
                    else hi = mid;
                }
                // Tokens before retainedEnd end before the edit point and are copied unchanged.
                // Example: tokens [0,3],[4,7], old length 7, appending " x" (delta 2):
                // retainedEnd=1, fb=1, reLexStart=4, oldAfter is empty, reLexEnd=9, so the lexer
                // rereads from 4 to the end.
                int retainedEnd = lo;
                // Last token starting at or before the edit position.
                int fb = -1;
                lo = 0;
                hi = tokens.size() - 1;
                while (lo <= hi) {
                    int mid = (lo + hi) / 2;
                    if (tokens.get(mid).span().start <= editPos) {
                        fb = mid;
                        lo = mid + 1;
                    } else {
                        hi = mid - 1;
                    }
                }
                // fb stays -1 when every token starts after the edit point; clamping to 0 keeps
                // skipStart at 1 or more.
                int firstAffected = Math.max(fb, 0);
                // Relexing begins at the start of the first token that reaches the edit point,
                // because appended characters may join onto it; if none reaches it, relexing
                // starts at the edit point itself.
                int reLexStart = retainedEnd < tokens.size() ? tokens.get(retainedEnd).span().start : editPos;
                int skipStart = firstAffected + 1;
                // A view of the old tokens after the last one starting at or before the edit
                // point; their positions in the new text are their old ones plus delta.
                List<Token> oldAfter = skipStart < tokens.size() ? tokens.subList(skipStart, tokens.size()) : oldList;
                // reLexEnd is the shifted start of the first such token, or the end of text when
                // there are none.
                int reLexEnd = !oldAfter.isEmpty()
                        ? ((Token) ListSupport.first(oldAfter)).span().start + delta
                        : s.length();
                List<Token> newTokens;
                if (reLexStart < s.length()) {
                    Lexer lexer = new Lexer(s, reLexStart);
                    ArrayList<Token> lexed = new ArrayList<>();
                    newTokens = lexed;
                    Token anchor;
                    // The anchor is the first following old token moved to new offsets; relexing
                    // may stop once the lexer reproduces it.
                    if (!oldAfter.isEmpty()) {
                        anchor = (Token) ListSupport.first(oldAfter);
                        if (delta != 0) {
                            anchor = anchor.withSpan(new SourceRange8(anchor.span().start + delta, anchor.span().end + delta));
                        }
                    } else {
                        anchor = null;
                    }
                    while (true) {
                        Token t = lexer.next();
                        // Stops at the end token, or when a token at or past reLexEnd equals the
                        // shifted anchor, meaning the new stream has rejoined the old one.
                        if (t instanceof EndToken || anchor != null && t.span().start >= reLexEnd && t.equals(anchor)) break;
                        lexed.add(t);
                    }
                } else {
                    newTokens = oldList;
                }
                List<Token> survived;
                if (oldAfter.isEmpty()) {
                    survived = oldList;
                } else {
                    // Old tokens whose shifted start lies before the end of the last relexed token
                    // overlap new ones and are dropped.
                    int targetStart = reLexEnd;
                    if (!newTokens.isEmpty()) {
                        targetStart = ((Token) ListSupport.last(newTokens)).span().end;
                    }
                    Iterator<Token> iterator = oldAfter.iterator();
                    int skipped = 0;
                    // The count stops at the first shifted start at or past targetStart, and drop
                    // removes exactly that many from the front.
                    while (iterator.hasNext() && iterator.next().span().start + delta < targetStart) {
                        skipped++;
                    }
                    Iterable<Token> remaining = (Iterable<Token>) ListSupport.drop(oldAfter, skipped);
                    ArrayList<Token> shifted = new ArrayList<>(CollectionSupport.sizeOrDefault(remaining, 10));
                    survived = shifted;
                    for (Token old : remaining) {
                        if (delta != 0) {
                            old = old.withSpan(new SourceRange8(old.span().start + delta, old.span().end + delta));
                        }
                        shifted.add(old);
                    }
                }
                // The new token list is the kept prefix, then the relexed tokens, then the shifted
                // survivors, in source order.
                ArrayList<Token> result = new ArrayList<>(survived.size() + newTokens.size() + retainedEnd);
                for (int i = 0; i < retainedEnd; i++) result.add(tokens.get(i));
                result.addAll(newTokens);
                result.addAll(survived);
                this.supplier.items = result;
                BuilderUtils.clear(buffer);
                // The buffer is refilled with the same text s.
                buffer.append(s);
                // The cache is cleared before createCache, so no cache object from the old text
                // stays in this field.
                this.supplier.cache = null;
                this.supplier.createCache(s.length());
            } else {
                // With no old tokens, the whole text is set as new content.
                this.supplier.setContent(s);
            }
        }
        TreeResult oldResult = this.result;
        // Extending needs a non-empty earlier tree that was parsed from the full old text;
        // otherwise the later paths handle the text.
        boolean canExtend = !ostruct && oldResult != null && !oldResult.nodes.isEmpty()
                && this.parsedLength == oldLen && oldLen - oldLen == 0;
        boolean canAppendText = !ostruct && oldResult != null && !oldResult.nodes.isEmpty()
                && this.parsedLength == oldLen && oldLen > 0 && oldLen - oldLen != 0;
        if (canExtend) {
            List<Node> prevNodes = oldResult.nodes;
            int rangeStart = this.parsedLength;
            // Keep the leading nodes up to the last one without a span or ending before the parsed length.
            int startWorkingPrefixEnd = prevNodes.size();
            // Example: nodes [0,5] and [6,10], parsedLength 10, and "yz" appended (length 12). At
            // j=1, end 10 ≥ 10 gives index 1; at j=0, end 5 < 10 breaks. The working prefix is
            // [0,5], and text 6..12 is reparsed.
            for (int j = prevNodes.size() - 1; j >= 0; j--) {
                SourceRange8 sp = prevNodes.get(j).span();
                if (sp == null || sp.end < rangeStart) break;
                startWorkingPrefixEnd = j;
            }
            // A view over the old node list; it is copied into merged below.
            List<Node> workingPrefix = startWorkingPrefixEnd > 0 ? prevNodes.subList(0, startWorkingPrefixEnd) : oldList;
            if (startWorkingPrefixEnd < prevNodes.size()) {
                // Reparsing starts at the first trailing node, so a node cut at the old end is
                // parsed again together with the new characters.
                SourceRange8 p = prevNodes.get(startWorkingPrefixEnd).span();
                if (p != null) rangeStart = p.start;
            }
            TreeResult parsed = null;
            if (rangeStart < s.length()) {
                String rawRangeText = s.substring(rangeStart, s.length());
                // The range is parsed alone only if it closes every brace, $ and $$ it opens and
                // does not end in a backslash.
                boolean balanced = true;
                if (rawRangeText.length() != 0) {
                    int bd = 0;
                    boolean bdInDollar = false;
                    boolean bdInDoubleDollar = false;
                    int x = 0;
                    while (x < rawRangeText.length()) {
                        char ch = rawRangeText.charAt(x);
                        if (ch == '\\') {
                            // A backslash skips itself and the next character, so \{ and \$ do not
                            // change the counts.
                            x += 2;
                            continue;
                        }
                        if (ch == '$') {
                            if (x + 1 < rawRangeText.length() && rawRangeText.charAt(x + 1) == '$') {
                                bdInDoubleDollar = !bdInDoubleDollar;
                                x += 2;
                                continue;
                            }
                            bdInDollar = !bdInDollar;
                        } else if (ch == '{') {
                            bd++;
                        } else if (ch == '}') {
                            bd = Math.max(0, bd - 1);
                        }
                        x++;
                    }
                    if (bd > 0 || bdInDollar || bdInDoubleDollar) {
                        balanced = false;
                    } else {
                        int e = rawRangeText.length() - 1;
                        while (e >= 0 && CharSupport.isWhitespace(rawRangeText.charAt(e))) e--;
                        if (e >= 0 && rawRangeText.charAt(e) == '\\') balanced = false;
                    }
                }
                if (balanced) {
                    TreeResult raw = this.tryParse(rawRangeText);
                    if (raw != null) {
                        List<Node> rawNew = raw.nodes;
                        // Nodes from the range start at offset 0, so they are moved by rangeStart
                        // to buffer positions.
                        if (rangeStart > 0) rawNew = IncrementalTextParser.shiftAll(rangeStart, rawNew);
                        ArrayList<Node> merged = new ArrayList<Node>(workingPrefix.size() + rawNew.size());
                        merged.addAll(workingPrefix);
                        merged.addAll(rawNew);
                        // The tree now covers the whole buffer, which lets the next append take
                        // the extend path again.
                        this.parsedLength = s.length();
                        SourceRange8 rawSpan = new SourceRange8(0, s.length());
                        parsed = new TreeResult(merged, rawSpan);
                    }
                }
            }
            // If the range was unbalanced or failed to parse, control falls through and result is
            // not yet changed.
            if (parsed != null) {
                this.result = parsed;
                return;
            }
        }
        if (canAppendText) {
            List<Node> prevNodes = oldResult.nodes;
            NodeSplit split;
            if (!prevNodes.isEmpty() && (oldLen - oldLen != 0 || newLen - oldLen - (oldLen - oldLen) != 0)) {
                ArrayList<Node> before = new ArrayList<>();
                ArrayList<Node> middle = new ArrayList<>();
                ArrayList<Node> after = new ArrayList<>();
                for (Node node : prevNodes) {
                    SourceRange8 span = node.span();
                    if (span == null) {
                        middle.add(node);
                        continue;
                    }
                    if (span.end <= oldLen) {
                        if (middle.isEmpty()) {
                            before.add(node);
                            continue;
                        }
                        middle.add(node);
                        continue;
                    }
                    if (span.start >= oldLen) {
                        after.add(node);
                        continue;
                    }
                    middle.add(node);
                }
                split = new NodeSplit(before, middle, after);
            } else {
                split = new NodeSplit(prevNodes, oldList, oldList);
            }
            List<Node> before = split.before;
            SourceRange8 lastBeforeSpan;
            int segmentStart;
            if (!before.isEmpty() && (lastBeforeSpan = ((Node) ListSupport.last(before)).span()) != null) {
                segmentStart = lastBeforeSpan.end;
            } else {
                segmentStart = 0;
            }
            List<Node> after = split.after;
            int segmentEnd;
            if (!after.isEmpty()) {
                SourceRange8 firstAfterSpan = ((Node) ListSupport.first(after)).span();
                segmentEnd = newLen - oldLen - (oldLen - oldLen) + (firstAfterSpan != null ? firstAfterSpan.start : s.length());
            } else {
                segmentEnd = s.length();
            }
            String segment;
            if (segmentStart < segmentEnd && segmentEnd <= s.length()) {
                segment = s.substring(segmentStart, segmentEnd);
            } else {
                segment = "";
            }
            List<Node> textNodes = oldList;
            if (segment.length() > 0) {
                TreeResult segmentResult = this.tryParse(segment);
                if (segmentResult != null) {
                    textNodes = IncrementalTextParser.shiftAll(segmentStart, segmentResult.nodes);
                } else {
                    String safe = IncrementalTextParser.safePrefix(segment);
                    TreeResult safeResult;
                    if (safe.length() > 0 && !safe.equals(segment) && (safeResult = this.tryParse(safe)) != null) {
                        textNodes = IncrementalTextParser.shiftAll(segmentStart, safeResult.nodes);
                    } else if (!TextSupport.isBlank(segment)) {
                        SourceRange8 textSpan = new SourceRange8(segmentStart, segment.length() + segmentStart);
                        textNodes = CollectionSupport.listOf(new TextNode(textSpan, segment));
                    }
                }
            }
            int shift = newLen - oldLen - (oldLen - oldLen);
            if (shift != 0 && !after.isEmpty()) {
                // Nodes are moved three levels deep here; deeper levels go through NodeShifts.
                ArrayList<Node> shiftedAfter = new ArrayList<>(CollectionSupport.sizeOrDefault(after, 10));
                for (Node node : after) {
                    SourceRange8 span = node.span();
                    if (span != null) {
                        Node moved = node.withSpan(new SourceRange8(span.start + shift, span.end + shift));
                        List<Node> children = node.children();
                        if (children.isEmpty()) {
                            node = moved;
                        } else {
                            ArrayList<Node> movedChildren = new ArrayList<>(CollectionSupport.sizeOrDefault(children, 10));
                            for (Node child : children) {
                                SourceRange8 childSpan = child.span();
                                if (childSpan != null) {
                                    Node movedChild = child.withSpan(new SourceRange8(childSpan.start + shift, childSpan.end + shift));
                                    List<Node> grandChildren = child.children();
                                    if (grandChildren.isEmpty()) {
                                        child = movedChild;
                                    } else {
                                        ArrayList<Node> movedGrandChildren = new ArrayList<>(CollectionSupport.sizeOrDefault(grandChildren, 10));
                                        for (Node grandChild : grandChildren) {
                                            SourceRange8 grandChildSpan = grandChild.span();
                                            if (grandChildSpan != null) {
                                                Node movedGrandChild = grandChild.withSpan(new SourceRange8(grandChildSpan.start + shift, grandChildSpan.end + shift));
                                                List<Node> deeperNodes = grandChild.children();
                                                if (deeperNodes.isEmpty()) {
                                                    grandChild = movedGrandChild;
                                                } else {
                                                    ArrayList<Node> movedDeeper = new ArrayList<>(CollectionSupport.sizeOrDefault(deeperNodes, 10));
                                                    for (Node deeper : deeperNodes) {
                                                        movedDeeper.add(NodeShifts.shift(deeper, shift));
                                                    }
                                                    grandChild = movedGrandChild.withChildren(movedDeeper);
                                                }
                                            }
                                            movedGrandChildren.add(grandChild);
                                        }
                                        child = movedChild.withChildren(movedGrandChildren);
                                    }
                                }
                                movedChildren.add(child);
                            }
                            node = moved.withChildren(movedChildren);
                        }
                    }
                    shiftedAfter.add(node);
                }
                after = shiftedAfter;
            }
            ArrayList<Node> merged = new ArrayList<Node>();
            merged.addAll(before);
            merged.addAll(textNodes);
            merged.addAll(after);
            this.parsedLength = s.length();
            this.result = new TreeResult(merged, new SourceRange8(0, s.length()));
            return;
        }
        // Full-rebuild path: first check the cached tokens for anything left open before the whole
        // text is parsed.
        if (s.length() != 0) {
            int bd = 0, ind = 0;
            boolean bdInSingle = false;
            boolean bdInDouble = false;
            // The cache is created on demand and stored in the supplier, so the parse below reuses
            // the same list.
            ArrayList<Token> bracketTokens = (ArrayList<Token>) this.supplier.cache;
            if (bracketTokens == null) {
                bracketTokens = (ArrayList<Token>) this.supplier.createCache(buffer.length());
                this.supplier.cache = bracketTokens;
            }
            // Indents, style tokens and braces are counted up to the end token. Style kind 2
            // toggles one flag and every other kind toggles the other; dedents and closing braces
            // clamp at zero.
            for (Token t : bracketTokens) {
                if (t instanceof IndentToken) { ind++; continue; }
                if (t instanceof DedentToken) { ind = Math.max(0, ind - 1); continue; }
                if (t instanceof StyleToken) {
                    StyleToken st = (StyleToken) t;
                    if (st.kind == 2) bdInDouble = !bdInDouble;
                    else bdInSingle = !bdInSingle;
                    continue;
                }
                if (t instanceof CloseBraceToken) { bd = Math.max(0, bd - 1); continue; }
                if (t instanceof OpenBraceToken) { bd++; continue; }
                if (t instanceof EndToken) break;
            }
            // Trailing whitespace is skipped before testing for a final backslash.
            int last2 = s.length() - 1;
            while (last2 >= 0 && CharSupport.isWhitespace(s.charAt(last2))) last2--;
            boolean endsWithBackslash = last2 >= 0 && s.charAt(last2) == '\\';
            if (ind > 0 || bdInSingle || bdInDouble || bd > 0 || endsWithBackslash) {
                // While input is unfinished, an existing non-empty tree is kept unchanged along
                // with parsedLength; only when there is no usable tree is a best-effort prefix
                // parse stored.
                if (oldResult == null || oldResult.nodes.isEmpty()) {
                    this.result = this.parseFallback(s);
                }
                return;
            }
        }
        TreeResult parsed;
        try {
            // First builds from the cached tokens. An empty cache, empty text or any exception
            // leaves parsed null, and tryParse then lexes the whole text again.
            ArrayList<Token> cache = (ArrayList<Token>) this.supplier.cache;
            if (cache == null) {
                cache = (ArrayList<Token>) this.supplier.createCache(buffer.length());
                this.supplier.cache = cache;
            }
            String current = buffer.toString();
            if (!cache.isEmpty() && current.length() > 0) {
                parsed = new TreeBuilder(current.length(), cache).build();
            } else {
                parsed = null;
            }
        } catch (Exception e) {
            parsed = null;
        }
        if (parsed == null) {
            parsed = this.tryParse(s);
        }
        if (parsed != null) {
            this.result = parsed;
            this.parsedLength = s.length();
        } else {
            // When nothing parses, parseFallback sets parsedLength itself.
            this.result = this.parseFallback(s);
        }
    }

    public final TreeResult getResult() {
        // Parses lazily on first read. With an empty buffer, result stays null and a new empty
        // TreeResult is returned on each call.
        if (this.result == null) {
            String s = ((StringBuilder) this.supplier.buffer).toString();
            if (s.length() > 0) {
                TreeResult result = this.tryParse(s);
                if (result != null) {
                    this.parsedLength = s.length();
                } else {
                    result = this.parseFallback(s);
                }
                this.result = result;
            }
        }
        return this.result != null ? this.result : new TreeResult();
    }

    public final TreeResult parseFallback(String s) {
        // First tries the longest balanced prefix of the whole text.
        int safeEnd = IncrementalTextParser.safePrefix(s).length();
        if (safeEnd > 0) {
            TreeResult full = this.tryParse(s.substring(0, safeEnd));
            if (full != null) {
                this.parsedLength = safeEnd;
                return full;
            }
        }
        // Then probes shorter prefixes, each 3/4 of the previous length with integer division:
        // length 100 gives 75, 56, 42, 31, 23, 17, 12, 9, 6, 4, 3, 2, 1, and the loop stops at 0.
        int probeLen = s.length() * 3 / 4;
        while (probeLen > 0) {
            // Each probe is cut back to its own safe prefix, so a probe that ends inside braces or
            // math still yields a closed piece to parse.
            String safe = IncrementalTextParser.safePrefix(s.substring(0, probeLen));
            if (safe.length() > 0) {
                TreeResult full = this.tryParse(safe);
                if (full != null) {
                    this.parsedLength = safe.length();
                    return full;
                }
            }
            probeLen = probeLen * 3 / 4;
        }
        // With no prefix that parses, the tree is empty and parsedLength is zero.
        this.parsedLength = 0;
        return new TreeResult();
    }

    public final TreeResult tryParse(String text) {
        try {
            // Lexes from offset 0, so node spans are relative to the given text and callers shift
            // them. Any exception from lexing or building comes back as null.
            ArrayList<Token> r = new Lexer(text, 0).tokenize();
            return new TreeBuilder(text.length(), r).build();
        }
        catch (Exception e) {
            return null;
        }
    }
}
