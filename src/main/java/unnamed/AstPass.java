/*
 * Rewrites a parsed document tree in place, with mode choosing one of four rewrites in run: mode 0
 * splits text into glossary links, mode 1 folds each bibliography block and the paragraphs right
 * after it into a BibliographyNode, mode 2 turns paragraphs holding only an image into FigureNode,
 * and any other mode numbers labeled and numbered blocks. priority gives each mode a fixed value
 * for the DocumentPass contract. The static walkers recurse through ContainerNode children and
 * replace, remove or insert children on the parent being walked. run supplies the document and any
 * shared state, such as the glossary lookup or the counter map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AstPass implements DocumentPass {
    /**
     * Selects both the branch taken in run and the value returned by priority; every value other
     * than 0, 1 and 2 takes the numbering branch and priority 100.
     */
    public final int mode;

    public AstPass(int mode) {
        this.mode = mode;
    }

    /**
     * Pre-order walk that appends, in document order, every CustomBlock whose name matches
     * "bibliography"; a matching block that is also a container is searched further, so nested
     * matches follow their enclosing block.
     */
    public static void collectBibliography(DocNode node, ArrayList arrayList) {
        if ((node instanceof CustomBlock) && StringUtils2.matches(((CustomBlock) node).name, "bibliography")) {
            arrayList.add(node);
        }
        if (node instanceof ContainerNode) {
            for (Object obj : CollectionKt.toList(((ContainerNode) node).getChildren())) {
                collectBibliography((DocNode) obj, arrayList);
            }
        }
    }

    /**
     * Only direct children are examined as paragraphs; paragraphs are never descended into, while
     * other containers are handled recursively. A paragraph becomes a figure when, after dropping
     * soft breaks and blank text, exactly one inline remains and it is an ImageNode: [" ", image,
     * soft break] qualifies, ["see ", image] does not.
     */
    public static void attachMetadata(ContainerNode container) {
        for (DocNode child : (List<DocNode>) CollectionKt.toList(container.getChildren())) {
            if (child instanceof Paragraph) {
                Iterable<DocNode> inlines = ((Paragraph) child).getChildren();
                ArrayList arrayList = new ArrayList();
                for (DocNode inline : inlines) {
                    if (!(inline instanceof SoftBreak) && !(inline instanceof TextNode && StringUtils.isBlank(((TextNode) inline).text))) {
                        arrayList.add(inline);
                    }
                }
                FigureNode figure = null;
                if (arrayList.size() == 1) {
                    Object only = CollectionKt.first(arrayList);
                    ImageNode image;
                    if (only instanceof ImageNode) {
                        image = (ImageNode) only;
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj : image.getChildren()) {
                            if (obj instanceof TextNode) {
                                arrayList2.add(obj);
                            }
                        }
                        // The caption defaults to the image's TextNode children joined with no
                        // separator; a non-null altText replaces it below.
                        String caption = CollectionKt.joinToString(arrayList2, "", null, null, new FieldSelector(12), 30);
                        String source = image.source;
                        String altText = image.altText;
                        if (altText != null) {
                            caption = altText;
                        }
                        Integer width = image.width;
                        Integer height = image.height;
                        Map attributes = image.attributes;
                        // These getClass calls throw NullPointerException on a null source or
                        // attribute map before any figure is built.
                        source.getClass();
                        attributes.getClass();
                        figure = new FigureNode();
                        figure.source = source;
                        figure.caption = caption;
                        figure.width = width;
                        figure.height = height;
                        figure.attributes = attributes;
                    }
                }
                if (figure != null) {
                    // The figure takes over the paragraph's source range and line span, so
                    // positions reported for it still point at the original text.
                    figure.setSourceRange(child.sourceRange);
                    figure.setLineSpan(child.lineSpan);
                    container.replaceChild(child, figure);
                }
            } else if (child instanceof ContainerNode) {
                attachMetadata((ContainerNode) child);
            }
        }
    }

   /**
    * A LabeledBlock with a label counts per label string: three blocks labeled "Theorem" get 1, 2
    * and 3 in document order. Without a label, and for NumberedNode, the number comes from
    * CoroutineUtils.nextIndex under a key built from the node's path, so the one map holds both
    * kinds of counters. Containers are descended, but children of a LabeledBlock or NumberedNode
    * are not visited.
    */
   public static void assignNumbers(DocNode node, LinkedHashMap linkedHashMap) {
       int count = 0;
       if (node instanceof LabeledBlock) {
           LabeledBlock block = (LabeledBlock) node;
           String label = block.label;
            if (label == null) {
                block.number = CoroutineUtils.nextIndex(linkedHashMap, CoroutineUtils.keyOf(CoroutineUtils.pathOf(node)));
            } else {
                label.getClass();
                Integer num = (Integer) linkedHashMap.get(label);
                if (num != null) {
                    count = num.intValue();
                }
                // A label not yet in the map counts from 0, so its first block gets 1 and the
                // stored value always equals the last number handed out.
                linkedHashMap.put(label, count + 1);
                block.number = count + 1;
            }
       } else if (node instanceof NumberedNode) {
           String key = CoroutineUtils.keyOf(CoroutineUtils.pathOf(node));
           ((NumberedNode) node).number = CoroutineUtils.nextIndex(linkedHashMap, key);
       } else if (node instanceof ContainerNode) {
           Iterator it = ((ContainerNode) node).getChildren().iterator();
           while (it.hasNext()) {
               assignNumbers((DocNode) it.next(), linkedHashMap);
           }
       }
   }

    /**
     * For every TextNode child, each entry's term is searched in the text, matches are made
     * non-overlapping, and the node is replaced by plain text pieces interleaved with LabeledItem
     * nodes; other children are searched recursively.
     */
    public static void linkGlossaryTerms(DocNode node, List list) {
        if (node instanceof ContainerNode) {
            ContainerNode container = (ContainerNode) node;
            for (DocNode child : (List<DocNode>) CollectionKt.toList(container.getChildren())) {
                if (child instanceof TextNode) {
                    TextNode textNode = (TextNode) child;
                    String str = textNode.text;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        GlossaryEntry entry = (GlossaryEntry) it.next();
                        String str2 = entry.term;
                        int i = 0;
                        while (true) {
                            // Each search resumes just past the previous hit, so one term never
                            // yields overlapping matches with itself.
                            int found = StringUtils.indexOfString(str, str2, i, false, 4);
                            if (found < 0) {
                                break;
                            }
                            // The start and end of the text count as spaces, so a term at either
                            // edge can still be a whole word: "API" matches in "API docs" but not
                            // in "APIs".
                            char before = found > 0 ? str.charAt(found - 1) : ' ';
                            char after = found + str2.length() < str.length() ? str.charAt(str2.length() + found) : ' ';
                            // Only whole-word occurrences become glossary links
                            if (!Character.isLetterOrDigit(before) && !Character.isLetterOrDigit(after)) {
                                Integer start = Integer.valueOf(found);
                                Integer end = Integer.valueOf(str2.length() + found);
                                arrayList.add(new ValueTriple(start, end, entry));
                            }
                            i = found + str2.length();
                        }
                    }
                    if (arrayList.isEmpty()) {
                        continue;
                    } else {
                        // After sorting, a match is kept only if it starts at or after the end of
                        // the last kept one: with [0,5) kept, [3,8) is dropped and [5,9) kept, so
                        // the SortKey order decides which overlapping term wins.
                        List sorted = CollectionKt.sortedWith(arrayList, new SortKey(6));
                        ArrayList arrayList2 = new ArrayList();
                        int lastEnd = 0;
                        for (Object obj2 : sorted) {
                            if (((Number) ((ValueTriple) obj2).first).intValue() >= lastEnd) {
                                arrayList2.add(obj2);
                                lastEnd = ((Number) ((ValueTriple) obj2).second).intValue();
                            }
                        }
                        // "use API now" with "API" at [4,7) becomes TextNode "use ", a LabeledItem
                        // holding the term and definition, and TextNode " now"; empty leading or
                        // trailing pieces are not created.
                        ArrayList arrayList3 = new ArrayList();
                        int position = 0;
                        for (Object obj3 : arrayList2) {
                            ValueTriple match = (ValueTriple) obj3;
                            int matchStart = ((Number) match.first).intValue();
                            int matchEnd = ((Number) match.second).intValue();
                            GlossaryEntry matched = (GlossaryEntry) match.third;
                            if (matchStart > position) {
                                String strSubstring = str.substring(position, matchStart);
                                TextNode textBefore = new TextNode();
                                textBefore.text = strSubstring;
                                arrayList3.add(textBefore);
                            }
                            String str3 = matched.term;
                            String str4 = matched.definition;
                            str3.getClass();
                            str4.getClass();
                            LabeledItem item = new LabeledItem();
                            item.label = str3;
                            item.secondaryText = str4;
                            arrayList3.add(item);
                            position = matchEnd;
                        }
                        if (position < str.length()) {
                            String strSubstring2 = str.substring(position);
                            TextNode textAfter = new TextNode();
                            textAfter.text = strSubstring2;
                            arrayList3.add(textAfter);
                        }
                        // The original node is removed and the pieces inserted at its old index in
                        // order, with parent set directly; if the node is no longer among the
                        // children, nothing changes.
                        int index = container.getChildren().indexOf(textNode);
                        if (index >= 0) {
                            container.removeChild(textNode);
                            Iterator it2 = arrayList3.iterator();
                            int i2 = 0;
                            while (it2.hasNext()) {
                                DocNode inserted = (DocNode) it2.next();
                                inserted.getClass();
                                inserted.parent = container;
                                container.children.add(index + i2, inserted);
                                i2++;
                            }
                        }
                    }
                } else {
                    linkGlossaryTerms(child, list);
                }
            }
        }
    }

    @Override // unnamed.DocumentPass
    public final int priority() {
        switch (mode) {
            case 0:
                return 300;
            case 1:
                return 180;
            case 2:
                return 450;
            default:
                return 100;
        }
    }

    @Override // unnamed.DocumentPass
    public final void run(ChannelTable document) {
        int mode = this.mode;
        int i1 = 0;
        document.getClass();
        switch (mode) {
            case 0:
                {
                    // Glossary entries come from the document's lookup map, ordered by SortKey(5)
                    // before linking; an empty map skips the walk.
                    LinkedHashMap linkedHashMap = document.lookup;
                    if (!linkedHashMap.isEmpty()) {
                        linkGlossaryTerms(document, CollectionKt.sortedWith((Iterable) linkedHashMap.values(), new SortKey(5)));
                    }
                    return;
                }
            case 1:
                {
                    // All bibliography blocks are gathered first and rewritten afterwards, so
                    // replacing nodes cannot disturb the search.
                    ArrayList blocks = new ArrayList();
                    collectBibliography(document, blocks);
                    int size = blocks.size();
                    int i2 = 0;
                    while (i2 < size) {
                        Object o = blocks.get(i2);
                        i2++;
                        DocNode block = (CustomBlock) o;
                        ContainerNode parent = block.parent;
                        if (parent == null) {
                            parent = null;
                        }
                        // A block without a parent cannot be replaced and is skipped.
                        if (parent == null) {
                            continue;
                        }
                        ArrayList siblings = parent.getChildren();
                        int index = siblings.indexOf(block);
                        List group;
                        // The block absorbs directly following paragraphs without a blank-line gap
                        if (index != -1) {
                            ArrayList collected = CollectionUtils.arrayListOf(new DocNode[]{block});
                            int lastLine = block.lineSpan.last;
                            index++;
                            int count = siblings.size();
                            for (; index < count; index++) {
                                DocNode next = (DocNode) siblings.get(index);
                                if (!(next instanceof Paragraph) || next.lineSpan.first > lastLine + 1) {
                                    break;
                                }
                                collected.add(next);
                                lastLine = next.lineSpan.last;
                            }
                            group = collected;
                        } else {
                            group = CollectionUtils.singletonList(block);
                        }
                        BibliographyNode bibliography = new BibliographyNode();
                        bibliography.setLineSpan(block.lineSpan);
                        bibliography.setSourceRange(block.sourceRange);
                        ArrayList entries = new ArrayList();
                        Iterator iterator = group.iterator();
                        while (iterator.hasNext()) {
                            // Each line of each group member's text is trimmed; when its first
                            // colon comes after the first character, the part before becomes the
                            // key and FormatUtils.sliceAfter gives the value, so "doe20: A Title"
                            // has key "doe20". Blank lines, lines without such a colon, and empty
                            // keys or values add nothing.
                            for (String line : (List<String>) StringUtils.lines(textOf((DocNode) iterator.next()))) {
                                String trimmed = StringUtils.trim(line).toString();
                                if (trimmed.length() == 0) {
                                    continue;
                                }
                                int colon = StringUtils.indexOfChar(trimmed, ':', 0, 6);
                                if (colon > 0) {
                                    String key = SubstringUtils.slice(0, colon, trimmed);
                                    String value = FormatUtils.sliceAfter(colon, 1, trimmed);
                                    if (key.length() > 0 && value.length() > 0) {
                                        entries.add(new BibliographyEntry(key, value));
                                    }
                                }
                            }
                        }
                        int entryCount = entries.size();
                        int i3 = 0;
                        while (i3 < entryCount) {
                            Object o1 = entries.get(i3);
                            i3++;
                            BibliographyEntry entry = (BibliographyEntry) o1;
                            // Entries are put by key in parse order, so a repeated key is put
                            // again after its first occurrence.
                            bibliography.entries.put(entry.key, entry);
                        }
                        // The block is replaced by the new node, then the absorbed paragraphs are
                        // removed from the same parent.
                        parent.replaceChild(block, bibliography);
                        Iterable rest = (Iterable) CollectionKt.drop((Iterable) group, 1);
                        ArrayList paragraphs = new ArrayList();
                        for (Object o1 : rest) {
                            if (o1 instanceof Paragraph) {
                                paragraphs.add(o1);
                            }
                        }
                        int paragraphCount = paragraphs.size();
                        int i4 = 0;
                        while (i4 < paragraphCount) {
                            Object o1 = paragraphs.get(i4);
                            i4++;
                            parent.removeChild((Paragraph) o1);
                        }
                        // The document's named-block entry for "bibliography" is removed after
                        // each converted block.
                        document.namedBlocks.remove("bibliography");
                    }
                    return;
                }
            case 2:
                attachMetadata(document);
                return;
            default:
                {
                    // One fresh counter map per run is shared by all top-level children, so
                    // numbering continues across the whole document.
                    LinkedHashMap map = new LinkedHashMap();
                    ArrayList list = document.getChildren();
                    int size = list.size();
                    while (i1 < size) {
                        Object o = list.get(i1);
                        i1++;
                        assignNumbers((DocNode) o, map);
                    }
                    return;
                }
        }
    }

    /**
     * Flattens a node to text: text nodes give their text, soft and hard breaks a newline,
     * containers their children's text joined through ChildTextMapper, literal nodes literal(),
     * and any other type goes to Unreachable.fail.
     */
    public String textOf(DocNode node) {
        if (node instanceof TextNode) {
            return ((TextNode) node).text;
        }
        if (node instanceof SoftBreak) {
            return "\n";
        }
        if (node instanceof HardBreak) {
            return "\n";
        }
        if (node instanceof ContainerNode) {
            return CollectionKt.joinToString(((ContainerNode) node).getChildren(), "", null, null, new ChildTextMapper(9, this), 30);
        }
        if (node instanceof LiteralNode) {
            return ((LiteralNode) node).literal();
        }
        Unreachable.fail();
        return null;
    }
}
