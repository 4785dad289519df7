/*
 * Prepares parsed markdown trees for the render-model builder. of walks each top-level node,
 * copies md's fields into the short-name fields the builder reads, records each heading's anchor
 * id and gathers the ordered anchor list. blocks feeds a document's roots and that context to
 * AppUtils.convertNodes, so mirroring always runs before conversion. Anchor ids are keyed by node
 * identity, so two equal-looking headings keep separate entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * What AppUtils.convertNodes needs besides the nodes: a, the anchor id of each heading node (by
 * identity); b, the heading anchors in document order (qf5 each: text, level, id), which tables of
 * contents list.
 *
 * <p>The render-model builder reads md's markdown nodes through their short names (lr1, ec1, s65 ...),
 * whose fields mirror md's own fields. {@link #of(List)} sets those mirror fields ({@link #mirror})
 * and collects the anchors; {@link #blocks(wj0)} turns a whole document into render-model blocks.
 */
public class bf0 {
    public final Map a;
    public final ArrayList b;

    public bf0(Map a, ArrayList b) {
        this.a = a;
        this.b = b;
    }

    /** The render-model blocks (what AppUtils2.layoutBlocks lays out) of a parsed document. */
    public static ArrayList blocks(wj0 document) {
        ArrayList roots = document.e();
        // of is evaluated as an argument, so the mirror fields are set before convertNodes reads
        // them.
        return AppUtils.convertNodes(roots, of(roots));
    }

    /** The context for converting these top-level nodes: mirror fields set, anchors collected. */
    public static bf0 of(List roots) {
        Map anchorIds = new IdentityHashMap();
        ArrayList anchors = new ArrayList();
        // Each root gets all three passes before the next root starts, which keeps anchors in
        // document order. mirror runs first, so any mirror fields the anchor passes read are
        // already filled.
        for (Object root : roots) {
            mirror((Node) root);
            collectAnchorIds((Node) root, anchorIds);
            AppUtils.collectAnchors((ub3) root, anchors);
        }
        return new bf0(anchorIds, anchors);
    }

    /**
     * Walks node and all its descendants depth first. A heading maps to its j id when set, else to
     * l, and an ro4 maps to its j. Nodes without an id get no entry.
     */
    static void collectAnchorIds(Node node, Map anchorIds) {
        String id = null;
        if (node instanceof lr1) {
            lr1 heading = (lr1) node;
            // Example: a heading with j "intro" and l "section-1" maps to "intro"; with j null it
            // maps to "section-1".
            id = heading.j != null ? heading.j : heading.l;
        } else if (node instanceof ro4) {
            id = ((ro4) node).j;
        }
        if (id != null) {
            anchorIds.put(node, id);
        }
        if (node instanceof ParentNode) {
            for (Node child : ((ParentNode) node).children) {
                collectAnchorIds(child, anchorIds);
            }
        }
    }

    /** Copies md's fields of node and everything under it into the short-name fields the builder reads. */
    public static void mirror(Node node) {
        if (node == null) {
            return;
        }
        if (node instanceof ub3 && ((ub3) node).b == null) {
            // a node a later document pass made (a figure) has not had its positions synced yet
            MarkdownModel.sync(node, null);
        }
        // The node's own fields are mirrored before its children's, in depth-first preorder.
        mirrorOne(node);
        if (node instanceof ParentNode) {
            for (Node child : ((ParentNode) node).children) {
                mirror(child);
            }
        }
    }

    /**
     * Copies one node's md fields into its short-name fields according to its type. The first
     * matching instanceof branch wins, so a subtype must come before any supertype listed later. A
     * node no branch matches is left unchanged.
     */
    static void mirrorOne(Node node) {
        if (node instanceof ATXHeading) {
            ATXHeading heading = (ATXHeading) node;
            heading.i = heading.level;
            // Only HeadingBlock headings get j and l here; a plain ATX heading gets just its
            // level.
            if (node instanceof HeadingBlock) {
                heading.j = ((HeadingBlock) node).customId;
                heading.l = ((HeadingBlock) node).id;
            }
        } else if (node instanceof SetextHeading) {
            ((SetextHeading) node).i = ((SetextHeading) node).level;
        } else if (node instanceof CodeBlock) {
            CodeBlock code = (CodeBlock) node;
            // A null language or content becomes an empty string, so the builder does not see null
            // in f or g.
            code.f = code.language == null ? "" : code.language;
            code.g = code.content == null ? "" : code.content;
            Map attributes = code.attributes == null ? Collections.emptyMap() : code.attributes;
            code.h = new ec1.Attrs(attributes);
            // Highlight lines come from the first key present among hl_lines, highlight and hl, in
            // that order, and are passed to j32.parseList as text, or as null when none is
            // present.
            Object lines = firstOf(attributes, "hl_lines", "highlight", "hl");
            code.i = j32.parseList(lines == null ? null : String.valueOf(lines));
            code.j = !code.isOpen();
            // The first line number defaults to 1 and is replaced only when a start attribute
            // parses as an integer.
            code.k = 1;
            Object start = firstOf(attributes, "start", "linenostart", "startFrom");
            if (start != null) {
                try {
                    // Example: start " 10 " trims to 10, while "ten" throws and leaves 1.
                    code.k = Integer.parseInt(String.valueOf(start).trim());
                } catch (NumberFormatException ignored) {
                    // not a number: lines start at 1
                }
            }
        } else if (node instanceof RawBlock) {
            ((RawBlock) node).e = ((RawBlock) node).text == null ? "" : ((RawBlock) node).text;
        } else if (node instanceof MathBlock) {
            MathBlock math = (MathBlock) node;
            // Takes content first, then MathContent's text when the node is one, and otherwise the
            // empty string.
            math.e = math.content != null ? math.content : node instanceof MathContent && ((MathContent) node).text != null ? ((MathContent) node).text : "";
        } else if (node instanceof HtmlBlockNode) {
            ((HtmlBlockNode) node).f = ((HtmlBlockNode) node).content;
        } else if (node instanceof ParserOptions) {
            ParserOptions list = (ParserOptions) node;
            list.i = list.enabled;
            list.j = list.count;
            list.k = list.startChar;
            list.l = list.endChar;
            list.m = list.strict;
        } else if (node instanceof ListItem) {
            ListItem item = (ListItem) node;
            // A null task means a plain item. j marks a task item and k is true only when task is
            // TRUE, so a task of FALSE gives j true and k false.
            item.j = item.task != null;
            item.k = Boolean.TRUE.equals(item.task);
        } else if (node instanceof TableBlock) {
            TableBlock table = (TableBlock) node;
            // One alignment per column, in column order; alignOf also maps a missing spec to NONE.
            ArrayList alignments = new ArrayList();
            for (Object column : table.columns) {
                alignments.add(alignOf((ColumnSpec) column));
            }
            table.i = alignments;
        } else if (node instanceof TableCell) {
            TableCell cell = (TableCell) node;
            cell.i = alignOf(cell.column);
            cell.j = cell.header;
        } else if (node instanceof Admonition) {
            ((Admonition) node).i = ((Admonition) node).type;
            ((Admonition) node).j = ((Admonition) node).title;
        } else if (node instanceof FencedDiv) {
            FencedDiv div = (FencedDiv) node;
            // info is trimmed, and a leading div name is cut off, so j holds only what follows the
            // name.
            String info = div.info == null ? "" : div.info.trim();
            // Example: name "note" and info " note warning big " give j "warning big" and k
            // [warning, big], while l keeps the untrimmed info.
            String rest = info.startsWith(div.name) ? info.substring(div.name.length()).trim() : info;
            div.i = div.name;
            div.j = rest;
            ArrayList words = new ArrayList();
            // Splitting an empty rest on whitespace yields one empty string, which this check
            // drops, so an empty rest gives an empty list.
            for (String word : rest.split("\\s+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
            div.k = words;
            div.l = div.info;
        } else if (node instanceof FootnoteDef) {
            ((FootnoteDef) node).i = ((FootnoteDef) node).label;
            ((FootnoteDef) node).j = ((FootnoteDef) node).index;
        } else if (node instanceof TocBlock) {
            TocBlock toc = (TocBlock) node;
            toc.e = toc.minDepth;
            toc.f = toc.maxDepth;
            toc.g = toc.excludes;
            toc.h = toc.order;
        } else if (node instanceof CustomBlock) {
            ((CustomBlock) node).i = ((CustomBlock) node).name;
        } else if (node instanceof BibliographyNode) {
            ((BibliographyNode) node).i = ((BibliographyNode) node).entries;
            // Entry nodes get one level of mirroring through mirrorOne, not mirror, so their own
            // children are not visited here.
            for (Object entry : ((BibliographyNode) node).entries.values()) {
                if (entry instanceof Node) {
                    mirrorOne((Node) entry);
                }
            }
        } else if (node instanceof BibliographyEntry) {
            ((BibliographyEntry) node).a = ((BibliographyEntry) node).key;
            ((BibliographyEntry) node).b = ((BibliographyEntry) node).value;
        } else if (node instanceof FigureNode) {
            FigureNode figure = (FigureNode) node;
            figure.e = figure.source;
            figure.f = figure.caption;
            figure.g = figure.width;
            figure.h = figure.height;
            figure.i = figure.attributes;
        } else if (node instanceof PlainText) {
            ((PlainText) node).e = ((PlainText) node).text == null ? "" : ((PlainText) node).text;
        } else if (node instanceof StyledNode) {
            StyledNode styled = (StyledNode) node;
            // A fresh map on each call that holds id only when one is set; classes go to classList
            // separately.
            java.util.LinkedHashMap attributes = new java.util.LinkedHashMap();
            if (styled.id != null) {
                attributes.put("id", styled.id);
            }
            styled.i = attributes;
            styled.classList = styled.classes;
        } else if (node instanceof LinkNode) {
            ((LinkNode) node).i = ((LinkNode) node).url;
            ((LinkNode) node).j = ((LinkNode) node).title;
        } else if (node instanceof TextContent) {
            ((TextContent) node).e = ((TextContent) node).text == null ? "" : ((TextContent) node).text;
        } else if (node instanceof ImageNode) {
            ImageNode image = (ImageNode) node;
            image.i = image.url;
            image.j = image.title;
            image.k = image.width;
            image.l = image.height;
            image.m = image.attributes;
        } else if (node instanceof InlineMath) {
            ((InlineMath) node).e = ((InlineMath) node).text == null ? "" : ((InlineMath) node).text;
        } else if (node instanceof FootnoteReference) {
            ((FootnoteReference) node).e = ((FootnoteReference) node).label;
            ((FootnoteReference) node).f = ((FootnoteReference) node).index;
        } else if (node instanceof HtmlInlineNode) {
            ((HtmlInlineNode) node).e = "<" + ((HtmlInlineNode) node).text + ">";
        }
    }

    /**
     * Maps a column spec's alignment text to ColumnAlign. The match is case-sensitive, so a null
     * spec, a null alignment or any other text, such as "Left", gives NONE.
     */
    static ColumnAlign alignOf(ColumnSpec column) {
        String alignment = column == null ? null : column.alignment;
        if ("left".equals(alignment)) {
            return ColumnAlign.LEFT;
        }
        if ("center".equals(alignment)) {
            return ColumnAlign.CENTER;
        }
        if ("right".equals(alignment)) {
            return ColumnAlign.RIGHT;
        }
        return ColumnAlign.NONE;
    }

    /**
     * Answers the first non-null value among keys, in the given order; a key mapped to null counts
     * as absent.
     */
    static Object firstOf(Map map, String... keys) {
        for (String key : keys) {
            Object value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
