package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The render model of a parsed Markdown document (what AppUtils2.layoutBlocks lays out): the
 * parser's blocks as MarkdownBlocks, their inlines as RichText whose spans are the children of an
 * inline paragraph (UtilityHelpers.appendAnnotatedNodes): a TextRun with the style tags that apply
 * ("strong", "emphasis", "strikethrough", "link", "footnote" ...) or an ElementNode (inline code,
 * math, image); the footnotes become the references panel at the end. Ids are (key, content hash):
 * the key from the block's place, the hash from its text, so a block parsed again keeps its id.
 */
public final class DocumentBlocks {
    private DocumentBlocks() {
    }

    /** The document's blocks, its footnote definitions last as one references panel. */
    public static List blocks(Node document) {
        ArrayList out = new ArrayList();
        ArrayList notes = new ArrayList();
        long key = 1469598103934665603L;
        addBlocks(((ParentNode) document).children, key, out, notes);
        if (!notes.isEmpty()) {
            notes.sort((a, b) -> Integer.compare(Integer.parseInt(((ReferenceEntry) a).label), Integer.parseInt(((ReferenceEntry) b).label)));
            out.add(new ReferenceList(id(key, "notes"), notes));
        }
        return out;
    }

    static void addBlocks(List<Node> nodes, long key, List out, List notes) {
        for (int i = 0; i < nodes.size(); i++) {
            Node node = nodes.get(i);
            if (node instanceof FootnoteDef) {
                FootnoteDef def = (FootnoteDef) node;
                if (def.index > 0) {
                    notes.add(new ReferenceEntry(String.valueOf(def.index), MarkdownModel.plainText(def).trim(), null));
                }
                continue;
            }
            MarkdownBlock block = block(node, HashUtil.mix(key, i), notes);
            if (block != null) {
                out.add(block);
            }
        }
    }

    static List children(Node node, long key, List notes) {
        ArrayList out = new ArrayList();
        addBlocks(((ParentNode) node).children, key, out, notes);
        return out;
    }

    static d94 id(long key, String content) {
        return new d94(key, HashUtil.hashString(1469598103934665603L, content), 0L);
    }

    static MarkdownBlock block(Node node, long key, List notes) {
        d94 id = id(key, MarkdownModel.plainText(node));
        if (node instanceof HeadingBlock || node instanceof SetextHeading) {
            HeadingBlock heading = new HeadingBlock(node instanceof HeadingBlock ? ((HeadingBlock) node).level : ((SetextHeading) node).level);
            heading.nodeId = id;
            heading.text = richText(node, key);
            return heading;
        }
        if (node instanceof ParserOptions) {
            ParserOptions parsed = (ParserOptions) node;
            ListBlock list = new ListBlock();
            list.id = id;
            list.ordered = parsed.enabled;
            list.start = parsed.count;
            list.tight = parsed.strict;
            for (int i = 0; i < parsed.children.size(); i++) {
                Node item = parsed.children.get(i);
                Boolean task = item instanceof ListItem ? ((ListItem) item).task : null;
                long itemKey = HashUtil.mix(key, i);
                list.items.add(new ListEntry(id(itemKey, MarkdownModel.plainText(item)), children(item, itemKey, notes), task != null,
                        Boolean.TRUE.equals(task)));
            }
            return list;
        }
        if (node instanceof TableBlock) {
            return table((TableBlock) node, id, key);
        }
        if (node instanceof Admonition) {
            Admonition note = (Admonition) node;
            return new Callout(id, note.type, note.title, children(node, key, notes));
        }
        if (node instanceof BlockQuote) {
            return new cw(id, children(node, key, notes));
        }
        if (node instanceof ThematicBreak) {
            return new xc5(id);
        }
        if (node instanceof CodeBlock) {
            CodeBlock code = (CodeBlock) node;
            String source = code.content == null ? "" : code.content.stripTrailing();
            String language = code.language == null ? "" : code.language;
            return code.isDiagram() ? new DiagramFence(id, new DiagramContent(language, source))
                    : new CodeFence(id, new CodeContent(source, language, null));
        }
        if (node instanceof MathBlock) {
            MathContent math = new MathContent();
            math.text = ((MathBlock) node).content;
            return new MathFence(id, math);
        }
        if (node instanceof ParentNode && !((ParentNode) node).children.isEmpty() || node instanceof NamedBase) {
            ParagraphBlock paragraph = new ParagraphBlock();
            paragraph.id = id;
            paragraph.richText = node instanceof ParentNode ? richText(node, key) : text(key, ((NamedBase) node).getText());
            return paragraph;
        }
        return null;
    }

    static TableBlock table(TableBlock parsed, d94 id, long key) {
        TableBlock table = new TableBlock();
        table.id = id;
        List<TableRow> rows = new ArrayList<>(parsed.bodyRows());
        if (parsed.headerRow() != null) {
            rows.add(0, parsed.headerRow());
        }
        for (int r = 0; r < rows.size(); r++) {
            TableRow row = new TableRow();
            long rowKey = HashUtil.mix(key, r);
            row.id = id(rowKey, MarkdownModel.plainText(rows.get(r)));
            row.header = r == 0 && parsed.headerRow() != null;
            for (int c = 0; c < rows.get(r).children.size(); c++) {
                TableCell source = (TableCell) rows.get(r).children.get(c);
                TableCell cell = new TableCell(source.column, row.header);
                cell.id = id(HashUtil.mix(rowKey, c), MarkdownModel.plainText(source));
                cell.richText = richText(source, HashUtil.mix(rowKey, c));
                row.cells.add(cell);
                if (r == 0) {
                    String align = source.column != null ? source.column.alignment : null;
                    table.alignments.add("center".equals(align) ? ColumnAlign.CENTER : "right".equals(align) ? ColumnAlign.RIGHT
                            : "left".equals(align) ? ColumnAlign.LEFT : ColumnAlign.NONE);
                }
            }
            table.rows.add(row);
        }
        return table;
    }

    static RichText text(long key, String text) {
        return new RichText(id(key, text), Collections.singletonList(new TextRun(null, text, Collections.emptyList())));
    }

    /** The inline children of node as rich text. */
    static RichText richText(Node node, long key) {
        ArrayList spans = new ArrayList();
        addInlines(((ParentNode) node).children, new ArrayList<>(), spans);
        return new RichText(id(key, MarkdownModel.plainText(node)), spans);
    }

    static void addInlines(List<Node> nodes, List<InlineStyleTag> tags, List out) {
        for (Node node : nodes) {
            if (node instanceof TextContent) {
                out.add(new ElementNode(new CodeElement(((TextContent) node).text)));
            } else if (node instanceof InlineMath) {
                out.add(new ElementNode(new MathElement(((InlineMath) node).text)));
            } else if (node instanceof ImageNode) {
                ImageNode image = (ImageNode) node;
                out.add(new ElementNode(new InlineImage(image.url, image.title != null ? image.title : "", MarkdownModel.plainText(image),
                        image.width, image.height)));
            } else if (node instanceof FootnoteReference) {
                FootnoteReference ref = (FootnoteReference) node;
                out.add(new TextRun(node, String.valueOf(ref.index), with(tags, "footnote", Map.of("label", ref.label))));
            } else if (node instanceof SoftBreak) {
                out.add(new TextRun(node, " ", tags));
            } else if (node instanceof HardBreak) {
                out.add(new TextRun(node, "\n", tags));
            } else if (node instanceof ParentNode && tagOf(node) != null) {
                String tag = tagOf(node);
                addInlines(((ParentNode) node).children,
                        with(tags, tag, node instanceof LinkNode ? Map.of("target", ((LinkNode) node).url) : null), out);
            } else if (node instanceof ParentNode) {
                addInlines(((ParentNode) node).children, tags, out);
            } else {
                StringBuilder text = new StringBuilder();
                MarkdownModel.appendPlainText(node, text);
                if (text.length() > 0) {
                    out.add(new TextRun(node, text.toString(), tags));
                }
            }
        }
    }

    static String tagOf(Node node) {
        return node instanceof NumberedNode ? "strong" : node instanceof CharHolder ? "emphasis"
                : node instanceof StrikethroughNode ? "strikethrough" : node instanceof LinkNode ? "link"
                : node instanceof SuperscriptNode ? "superscript" : node instanceof SubscriptNode ? "subscript"
                : node instanceof HighlightNode ? "highlight" : node instanceof InsertedNode ? "inserted" : null;
    }

    static List<InlineStyleTag> with(List<InlineStyleTag> tags, String name, Map<String, String> attributes) {
        ArrayList<InlineStyleTag> out = new ArrayList<>(tags);
        out.add(new InlineStyleTag(name, attributes));
        return out;
    }
}
