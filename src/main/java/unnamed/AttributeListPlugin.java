/*
 * Moves brace-delimited attribute lists written in the document text onto the tree's block nodes.
 * process starts a depth-first walk at the table. processChildren finds paragraphs whose text is,
 * or ends with, a "{...}" line. parseAttributes turns the text between the braces into an ordered
 * key/value map, and applyAttributes merges that map into the target node according to its type.
 * Attribute-only paragraphs are collected during the walk and removed from their container only
 * after the scan, so sibling indices stay stable while it looks backwards.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AttributeListPlugin implements TreePlugin {
    /**
     * Matches a whole trimmed line that is one brace pair with at least one non-'}' character
     * inside. Group 1 is the inside, so "{#top .wide}" yields "#top .wide". The whole-paragraph
     * check and the trailing-line check both use this one pattern.
     */
    public final CompiledPattern blockPattern = new CompiledPattern("^\\s*\\{([^}]+)\\}\\s*$");

    /**
     * Dispatches on the node's runtime type, and the first matching instanceof branch wins. A node
     * of none of the listed types is left unchanged. The map normally comes from parseAttributes,
     * so its keys and values are Strings.
     */
    public static void applyAttributes(BlockNode node, LinkedHashMap attributes) {
        if (node instanceof HeadingBlock) {
            HeadingBlock heading = (HeadingBlock)node;
            heading.attributes = AppUtils.mergeAttributes(heading.attributes, attributes);
            String idValue = (String)attributes.get("id");
            // The id also stays in the merged attributes. The separate id field is filled only
            // when the heading has none yet, so an id that is already set is never replaced.
            if (idValue != null && heading.id == null) {
                heading.id = idValue;
            }
        } else if (node instanceof ListBlock) {
            ListBlock list = (ListBlock)node;
            list.attributes = AppUtils.mergeAttributes(list.attributes, attributes);
        } else if (node instanceof ParagraphBlock) {
            ParagraphBlock paragraph = (ParagraphBlock)node;
            paragraph.attributes = AppUtils.mergeAttributes(paragraph.attributes, attributes);
        } else if (node instanceof CodeBlock) {
            CodeBlock code = (CodeBlock)node;
            code.attributes = AppUtils.mergeAttributes(code.attributes, attributes);
        } else if (node instanceof ParserOptions) {
            ParserOptions options = (ParserOptions)node;
            options.options = AppUtils.mergeAttributes(options.options, attributes);
        } else if (node instanceof QuoteBlock) {
            QuoteBlock quote = (QuoteBlock)node;
            quote.attributes = AppUtils.mergeAttributes(quote.attributes, attributes);
        } else if (node instanceof ElementNode) {
            ElementNode element = (ElementNode)node;
            ElementHeader header = element.header;
            List classes = header.classes;
            // The header keeps id, classes and other attributes apart, so they are first flattened
            // into one map using the keys parseAttributes produces: "id", and "class" as a
            // space-joined string. A single merge can then handle all three.
            AttributeBuilder builder = new AttributeBuilder();
            String headerId = header.id;
            if (headerId != null) {
                String s = (String)builder.put("id", headerId);
            }
            if (!((Collection)classes).isEmpty()) {
                builder.put("class", CollectionKt.joinToString((Iterable)classes, " ", null, null, null, 62));
            }
            builder.putAll(header.attributes);
            LinkedHashMap merged = AppUtils.mergeAttributes(builder.toMap(), attributes);
            String s = (String)merged.get("id");
            String s1 = (String)merged.get("class");
            List list;
            // The merged class string is split back into a list on single spaces and empty pieces
            // are dropped, so "a  b" gives [a, b]. With no class key the list is empty.
            if (s1 != null) {
                Iterable iterable = (Iterable)StringUtils.split(s1, new String[]{" "}, 0, 6);
                ArrayList list1 = new ArrayList();
                list = list1;
                for (Object o : iterable) {
                    Object o1;
                    Object o2 = o1 = o;
                    if (((String)o1).length() > 0) {
                        list1.add(o2);
                    }
                }
            } else {
                list = EmptyList.INSTANCE;
            }
            // The remaining entries, without id and class (which now have their own header
            // fields), become the new header's attribute map in merged order; the header object is
            // replaced, not edited.
            AbstractMap map2 = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>)merged.entrySet()) {
                String key = (String)entry.getKey();
                if (!CoroutineUtils.areEqual(key, "id") && !CoroutineUtils.areEqual(key, "class")) {
                    map2.put(entry.getKey(), entry.getValue());
                }
            }
            element.header = new ElementHeader(s, list, map2);
        } else if (node instanceof StyledNode) {
            // For a styled node only the class and id keys are read, and any other key in the map
            // is ignored. New classes are split as above and added after the existing ones.
            String s = (String)attributes.get("class");
            if (s != null) {
                StyledNode styled = (StyledNode)node;
                Collection classes = (Collection)styled.classes;
                Iterable iterable = (Iterable)StringUtils.split(s, new String[]{" "}, 0, 6);
                ArrayList list = new ArrayList();
                for (Object o : iterable) {
                    Object o1;
                    Object o2 = o1 = o;
                    if (((String)o1).length() > 0) {
                        list.add(o2);
                    }
                }
                styled.classes = CollectionKt.plus(classes, list);
            }
            String s1 = (String)attributes.get("id");
            // Unlike the heading case, an id given here replaces any id the node already had.
            if (s1 != null) {
                ((StyledNode)node).id = s1;
            }
        }
    }

    // Parses an attribute list such as "#id .class key=value key='quoted value'".
    public static LinkedHashMap parseAttributes(String s) {
        // Throws NullPointerException for a null input.
        s.getClass();
        // Ids and classes are gathered separately. A later #id replaces an earlier one, and
        // classes collect in order. Example: "#a.b c=1 d='x y' flag" gives {id=a, c=1, d=x y,
        // flag=, class=b} in that order.
        LinkedHashMap map = new LinkedHashMap();
        ArrayList list = new ArrayList();
        int i = 0;
        while (i < s.length()) {
            for (; i < s.length() && (s.charAt(i) == ' ' || s.charAt(i) == '\t'); i++) {
            }
            if (i >= s.length()) {
                break;
            }
            char charAt = s.charAt(i);
            int i1;
            if (charAt != '#') {
                if (charAt != '.') {
                    // A key runs up to '=', space or tab. A bare word such as "flag" is stored
                    // with an empty value. Text that starts with '=' gives an empty key, whose
                    // value is consumed but not stored.
                    for (i1 = i; i1 < s.length() && s.charAt(i1) != '=' && s.charAt(i1) != ' ' && s.charAt(i1) != '\t'; i1++) {
                    }
                    String s1 = s.substring(i, i1);
                    if (i1 < s.length() && s.charAt(i1) == '=') {
                        int i2 = i1 + 1;
                        String s2;
                        // A value that opens with ' or " runs to the same quote character, may
                        // contain spaces, and is stored without its quotes; with no closing quote
                        // it takes the rest of the string. An unquoted value ends at the next
                        // space or tab, so "a=x=y" stores "x=y".
                        if (i2 < s.length() && (s.charAt(i2) == '"' || s.charAt(i2) == '\'')) {
                            char charAt1 = s.charAt(i2);
                            i1 = i1 + 2;
                            for (i = i1; i < s.length() && s.charAt(i) != charAt1; i++) {
                            }
                            s2 = s.substring(i1, i);
                            if (i < s.length()) {
                                i = i + 1;
                            }
                        } else {
                            i = i2;
                            while (i < s.length() && s.charAt(i) != ' ' && s.charAt(i) != '\t') {
                                i++;
                            }
                            s2 = s.substring(i2, i);
                        }
                        if (s1.length() > 0) {
                            map.put(s1, s2);
                        }
                        continue;
                    } else if (s1.length() > 0) {
                        map.put(s1, "");
                    }
                } else {
                    i1 = i + 1;
                    // Class and id names end at space, tab, '.' or '#', so "#a.b" splits into id a
                    // and class b. A lone "." or "#" adds nothing.
                    for (i = i1; i < s.length() && s.charAt(i) != ' ' && s.charAt(i) != '\t' && s.charAt(i) != '.' && s.charAt(i) != '#'; i++) {
                    }
                    String s1 = s.substring(i1, i);
                    if (s1.length() > 0) {
                        list.add(s1);
                    }
                    continue;
                }
            } else {
                i1 = i + 1;
                for (i = i1; i < s.length() && s.charAt(i) != ' ' && s.charAt(i) != '\t' && s.charAt(i) != '.' && s.charAt(i) != '#'; i++) {
                }
                String s1 = s.substring(i1, i);
                if (s1.length() > 0) {
                    map.put("id", s1);
                }
                continue;
            }
            i = i1;
        }
        // The joined class entry is written last, so it overwrites an explicit class=... pair from
        // the same list.
        if (!list.isEmpty()) {
            map.put("class", CollectionKt.joinToString(list, " ", null, null, null, 62));
        }
        return map;
    }

    @Override
    public final int priority() {
        return 150;
    }

    @Override
    public final void process(ChannelTable table) {
        // Throws NullPointerException on a null table, then walks the table as a container,
        // starting from its direct children.
        table.getClass();
        processChildren(table);
    }

    // A paragraph holding only "{...}" gives its attributes to the previous block and is removed;
    // a trailing "{...}" line in a paragraph gives them to the paragraph itself.
    public final void processChildren(ContainerNode container) {
        // Works on a copy of the child list and reads its size once, so marking nodes as consumed
        // does not shift any index during the scan.
        List nodes = CollectionKt.toMutableList(container.children());
        Set consumed = new LinkedHashSet();
        int size = ((Collection)nodes).size();
        for (int index = 0; index < size; index++) {
            BlockNode node = (BlockNode)nodes.get(index);
            // Nested containers are processed as they are reached, but the walk never goes into a
            // paragraph. Attribute lines inside a paragraph are handled only by the trailing-line
            // branch below.
            if (node instanceof ContainerNode && !(node instanceof ParagraphBlock)) {
                processChildren((ContainerNode)node);
            }
            if (node instanceof ParagraphBlock) {
                ParagraphBlock paragraph = (ParagraphBlock)node;
                String text = paragraph.text;
                if (text != null) {
                    String trimmed = StringUtils.trim(text).toString();
                    CompiledPattern pattern = this.blockPattern;
                    Match match = pattern.match(trimmed);
                    if (match != null) {
                        // The target is the nearest earlier sibling that has not been consumed. So
                        // two attribute paragraphs in a row, "{.a}" and then "{#b}", both land on
                        // the block before the first one. With no such sibling the attribute
                        // paragraph stays in place.
                        int i2 = index - 1;
                        BlockNode previous;
                        while (true) {
                            if (i2 < 0) {
                                previous = null;
                                break;
                            }
                            previous = (BlockNode)nodes.get(i2);
                            if (!consumed.contains(previous)) {
                                break;
                            }
                            i2 = i2 - 1;
                        }
                        if (previous != null) {
                            LinkedHashMap map = AttributeListPlugin.parseAttributes((String)((MatchGroups)match.groups()).get(1));
                            // "{ }" matches the pattern but parses to an empty map. Such a
                            // paragraph is neither applied nor removed; it stays as ordinary text
                            // and skips the trailing-line check.
                            if (!map.isEmpty()) {
                                AttributeListPlugin.applyAttributes(previous, map);
                                consumed.add(node);
                            }
                        }
                        continue;
                    } else {
                        List textLines = StringUtils.splitChars(text, new char[]{'\n'}, 6);
                        // A one-line paragraph is handled only by the whole-paragraph match above.
                        // This branch needs at least two lines, and the last one must be a brace
                        // list, which then applies to this paragraph itself.
                        if (textLines.size() >= 2) {
                            Match firstMatch = pattern.match(StringUtils.trim((String)CollectionKt.last(textLines)).toString());
                            if (firstMatch != null) {
                                LinkedHashMap map = AttributeListPlugin.parseAttributes((String)((MatchGroups)firstMatch.groups()).get(1));
                                if (!map.isEmpty()) {
                                    AttributeListPlugin.applyAttributes(node, map);
                                    paragraph.text = CollectionKt.joinToString((Iterable)CollectionKt.tail(textLines), "\n", null, null, null, 62);
                                    // The inline children still hold the brace text, so the last
                                    // non-blank child is trimmed as well. Blank lines at the end
                                    // are skipped, and the match is looked for only when that
                                    // child is a text leaf. The walk stops at the first non-blank
                                    // child either way.
                                    ArrayList children = paragraph.children();
                                    if (!children.isEmpty()) {
                                        int i2 = children.size() - 1;
                                        while (i2 >= 0) {
                                            BlockNode child = (BlockNode)children.get(i2);
                                            if (child instanceof BlankLine) {
                                                i2 = i2 - 1;
                                                continue;
                                            }
                                            if (child instanceof TextLeaf) {
                                                TextLeaf leaf = (TextLeaf)child;
                                                String leafText = leaf.text;
                                                Match leafMatch = pattern.matchPrefix(leafText, 0);
                                                if (leafMatch != null) {
                                                    // Text before the match is kept, with newlines
                                                    // turned into spaces. If nothing remains, the leaf
                                                    // is removed, along with a blank line that then ends
                                                    // the paragraph; otherwise the leaf keeps only that
                                                    // leading text.
                                                    String remaining = StringUtils.replaceChar(
                                                            leafText.substring(0, leafMatch.span().start), '\n', ' ');
                                                    if (remaining.length() == 0) {
                                                        paragraph.removeChild(child);
                                                        ArrayList remainingChildren = paragraph.children();
                                                        if (!remainingChildren.isEmpty() && CollectionKt.last(
                                                                remainingChildren) instanceof BlankLine) {
                                                            paragraph.removeChild(
                                                                    (BlockNode)CollectionKt.last(remainingChildren));
                                                        }
                                                        break;
                                                    }
                                                    leaf.text = remaining;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Consumed attribute paragraphs are removed from the real container only here, after every
        // backward lookup is done.
        for (BlockNode node : (Set<BlockNode>)consumed) {
            container.removeChild(node);
        }
    }
}
