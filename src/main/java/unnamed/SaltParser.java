/*
 * Turns text lines of a Salt sketch into Element trees. parseElement tries its parsers in a fixed
 * order, and the first to succeed wins: separator lines, brace groups split on pipes as tabs,
 * images, quoted and key:value fields, checkbox and radio options, bracketed and caret text, then
 * a plain Node. parseLabel runs a similar cascade for display text, which parseItems and
 * parsePipeRow apply to each piece. Pending rows become one Table node through flushRows and
 * buildTable, and leveled TreeEntry lists become nested Nodes through buildTree and convertTree;
 * only flushRows uses instance state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class SaltParser {
    public String title;
    public ArrayList lines;
    public String summary;
    public ArrayList blocks;
    public ArrayList headers;
    public final ArrayList pendingRows = new ArrayList();
    public final ArrayList items = new ArrayList();
    public final MultiHolder cache = new MultiHolder(22);
    /** The same line bookkeeping under the name the Salt snapshot reads (added by diagram2). */
    public final MultiHolder diagnostics = this.cache;

    /**
     * Does nothing when no rows are pending; otherwise appends one Table node holding all of them
     * to r12 and clears the list, so rows added later start a new table.
     */
    public final void flushRows(ArrayList r12) {
        ArrayList pendingRows = this.pendingRows;
        if (pendingRows.isEmpty()) {
            return;
        }
        r12.add(buildTable(pendingRows));
        pendingRows.clear();
    }

    /**
     * Each item is a list of cell strings; [["a","b"],["c"]] becomes a Table node with two Row
     * nodes, the first holding nodes labelled a and b, the second one labelled c.
     */
    public static Node buildTable(ArrayList arrayList) {
        TextLabel tableLabel = new TextLabel("Table");
        ArrayList arrayList2 = new ArrayList(jc0.w(arrayList, 10));
        int size = arrayList.size();
        int i7 = 0;
        while (i7 < size) {
            Object obj = arrayList.get(i7);
            i7++;
            List list = (List) obj;
            TextLabel rowLabel = new TextLabel("Row");
            Iterable cells = (Iterable) list;
            ArrayList arrayList3 = new ArrayList(jc0.w(cells, 10));
            for (String cell : (Iterable<String>) cells) {
                arrayList3.add(new Node(new TextLabel(cell)));
            }
            arrayList2.add(new Node(rowLabel, arrayList3));
        }
        return new Node(tableLabel, arrayList2);
    }

    /**
     * Builds a TreeNode tree under a root named str, or "Tree" when str is null, using a stack of
     * (level, node) pairs that runs from the root to the latest node, then converts the result
     * with convertTree.
     */
    public static Node buildTree(String str, List list) {
        String rootName = str == null ? "Tree" : str;
        TreeNode treeNode = new TreeNode(rootName);
        // stack of (level, node) pairs leading to the current parent
        ArrayList arrayList = new ArrayList();
        Integer num = 0;
        arrayList.add(new sj3(num, treeNode));
        for (TreeEntry entry : (List<TreeEntry>) list) {
            String text = entry.text;
            int level = entry.level;
            TreeNode treeNode2 = new TreeNode(text);
            // Pops every pair whose level is at least the new entry's, leaving the nearest
            // shallower node on top. For levels 1, 2, 1 the first entry goes under the root, the
            // second under the first, and the third pops both and goes under the root again.
            while (!arrayList.isEmpty() && ((Number) ((sj3) ic0.u0(arrayList)).a).intValue() >= level) {
                arrayList.remove(arrayList.size() - 1);
            }
            sj3 pair2 = (sj3) ic0.v0(arrayList);
            TreeNode parent;
            // A level of 0 or less also pops the root pair; if ic0.v0 then yields null, or the
            // pair holds no node, the child is attached to the root.
            if (pair2 == null || (parent = (TreeNode) pair2.b) == null) {
                parent = treeNode;
            }
            ((Collection) parent.children).add(treeNode2);
            Integer levelValue = level;
            arrayList.add(new sj3(levelValue, treeNode2));
        }
        return convertTree(treeNode);
    }

    /**
     * Only the salt forms are compared case-insensitively; "{" and "}" must match exactly, and no
     * whitespace is stripped, so " salt" does not match.
     */
    public static boolean isSaltKeyword(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        return lowerCase.equals("salt") || lowerCase.equals("salt {") || lowerCase.equals("salt{") || str.equals("{") || str.equals("}");
    }

    /**
     * Returns null unless both the s05.Y and s05.R checks with "^" pass and the text left inside
     * is non-empty.
     */
    public static String parseCaret(String str) {
        if (s05.Y(str, "^", false) && s05.R(str, "^", false)) {
            String inner = l05.S0(l05.D0(l05.A0(str, "^"), "^")).toString();
            if (inner.length() > 0) {
                return inner;
            }
        }
        return null;
    }

    public static String parseLabel(String str) {
        String S0 = l05.S0(str).toString();
        if (q42.o(S0, ".")) {
            return "";
        }
        // The first parser to return non-null decides the label, so checkbox and radio forms come
        // before bracketed text and quotes come after caret text; bracketed text keeps its
        // brackets through FormatTemplates.wrap.
        String parseCheckboxOption = parseCheckboxOption(S0);
        if (parseCheckboxOption != null) {
            return parseCheckboxOption;
        }
        String parseRadioOption = parseRadioOption(S0);
        if (parseRadioOption != null) {
            return parseRadioOption;
        }
        String extractBracketed = extractBracketed(S0);
        if (extractBracketed != null) {
            return FormatTemplates.wrap("[", extractBracketed, "]");
        }
        String parseCaret = parseCaret(S0);
        if (parseCaret != null) {
            return parseCaret.concat("");
        }
        String unquote = unquote(S0);
        if (unquote != null) {
            return unquote;
        }
        ImageElement parseImage = parseImage(S0);
        // When no form matches, the l05.S0 form of str is returned as the label.
        return parseImage != null ? parseImage.label.text : S0;
    }

    public static Element parseElement(String str) {
        // str must not be null, since its hash code is taken first. The numbers are the
        // separators' hash codes: "--" gives 45*31+45 = 1440, ".." gives 1472 and "==" gives 1952;
        // equals then confirms the match, and the label is "Separator:" plus the line.
        int hashCode = str.hashCode();
        InputSpec inputSpec = null;
        String separator;
        // "--", ".." and "==" are separator lines
        if (hashCode != 1440 ? hashCode != 1472 ? hashCode != 1952 || !str.equals("==") : !str.equals("..")
                : !str.equals("--")) {
            separator = null;
        } else {
            separator = "Separator:".concat(str);
        }
        if (separator != null) {
            return new Node(new TextLabel(separator));
        }
        TabsElement tabsElement;
        // A brace group counts as tabs only when it contains "|" and leaves at least two non-empty
        // pieces; otherwise tabsElement stays null and the later parsers run.
        if (s05.Y(str, "{", false) && s05.R(str, "}", false) && l05.d0(str, "|", false)) {
            Iterable iterable = (Iterable) l05.H0(AppUtils2.stripPrefix(l05.A0(l05.A0(l05.S0(l05.D0(l05.A0(str, "{"), "}")).toString(),
                    "*"), "/"), "+"), new char[]{'|'}, 6);
            ArrayList parts = new ArrayList(jc0.w(iterable, 10));
            for (String part : (Iterable<String>) iterable) {
                AppUtils2.addPart(part, parts);
            }
            ArrayList nonEmpty = new ArrayList();
            int size = parts.size();
            int i7 = 0;
            while (i7 < size) {
                Object obj = parts.get(i7);
                i7++;
                if (((String) obj).length() > 0) {
                    nonEmpty.add(obj);
                }
            }
            ArrayList tabs = new ArrayList(jc0.w(nonEmpty, 10));
            int size2 = nonEmpty.size();
            int i8 = 0;
            while (i8 < size2) {
                Object obj = nonEmpty.get(i8);
                i8++;
                String tabName = (String) obj;
                tabs.add(new Node(new TextLabel(tabName)));
            }
            if (tabs.size() >= 2) {
                tabsElement = new TabsElement(new TextLabel("tabs"), tabs);
            } else {
                tabsElement = null;
            }
        } else {
            tabsElement = null;
        }
        if (tabsElement != null) {
            return tabsElement;
        }
        ImageElement imageElement = parseImage(str);
        if (imageElement != null) {
            return imageElement;
        }
        String quoted = unquote(str);
        FieldElement fieldElement;
        field: {
            // A fully quoted line becomes a field whose label and value are both the quoted text;
            // a bare pair of quotes unquotes to an empty string, so it too becomes a field.
            if (quoted != null) {
                fieldElement = new FieldElement(new TextLabel(quoted), quoted);
            } else {
                int colon = l05.p0(str, ':', 0, 6);
                // colon > 0 skips lines that start with a colon. The part after the colon must
                // unquote or be exactly ".", which stands for an empty value; any other value
                // leaves through break field with no field.
                if (colon > 0) {
                    String key = FormatTemplates.slice(0, colon, str);
                    String rest = AppUtils2.substringFrom(colon, 1, str);
                    String value = unquote(rest);
                    if (value == null) {
                        if (!rest.equals(".")) {
                            fieldElement = null;
                            break field;
                        }
                        value = "";
                    }
                    if (key.length() != 0) {
                        fieldElement = new FieldElement(new TextLabel(key), value);
                    } else {
                        fieldElement = null;
                    }
                } else {
                    fieldElement = null;
                }
            }
        }
        if (fieldElement != null) {
            return fieldElement;
        }
        // Checkbox, radio, bracketed and caret forms each become an InputSpec labelled with their
        // parser's text, tried in that order.
        String checkbox = parseCheckboxOption(str);
        InputSpec inputSpec2;
        if (checkbox != null) {
            inputSpec2 = new InputSpec(new TextLabel(checkbox));
        } else {
            inputSpec2 = null;
        }
        if (inputSpec2 != null) {
            return inputSpec2;
        }
        String radio = parseRadioOption(str);
        InputSpec inputSpec3;
        if (radio != null) {
            inputSpec3 = new InputSpec(new TextLabel(radio));
        } else {
            inputSpec3 = null;
        }
        if (inputSpec3 != null) {
            return inputSpec3;
        }
        String bracketed = extractBracketed(str);
        InputSpec inputSpec4;
        if (bracketed != null) {
            inputSpec4 = new InputSpec(new TextLabel(bracketed));
        } else {
            inputSpec4 = null;
        }
        if (inputSpec4 != null) {
            return inputSpec4;
        }
        String caret = parseCaret(str);
        if (caret != null) {
            inputSpec = new InputSpec(new TextLabel(caret.concat("")));
        }
        if (inputSpec != null) {
            return inputSpec;
        }
        // Any line no parser accepts stays a plain Node labelled with the whole line.
        return new Node(new TextLabel(str));
    }

    /**
     * Same shape as parseCaret with square brackets: null unless both ends match and the inner
     * text is non-empty.
     */
    public static String extractBracketed(String str) {
        if (s05.Y(str, "[", false) && s05.R(str, "]", false)) {
            String inner = l05.S0(l05.D0(l05.A0(str, "["), "]")).toString();
            if (inner.length() > 0) {
                return inner;
            }
        }
        return null;
    }

    public static String parseCheckboxOption(String str) {
        int checked = 0;
        // Needs at least three characters and l05.p0 giving 2 for ']', so the mark is the single
        // character at index 1. A space means unchecked, '*' or 'x' in either case means checked,
        // and any other mark gives null. Unchecked results get "[ ]" in front, and a rest for
        // which l05.s0 holds becomes "Option".
        if (s05.Y(str, "[", false) && str.length() >= 3) {
            int p0 = l05.p0(str, ']', 0, 6);
            if (p0 == 2) {
                char mark = Character.toLowerCase(str.charAt(1));
                if (mark != ' ') {
                    if (mark != '*' && mark != 'x') {
                        return null;
                    }
                    checked = 1;
                }
                String nodeId = AppUtils2.substringFrom(p0, 1, str);
                return FormatTemplates.join(checked != 0 ? "" : "[ ]", " ", l05.s0(nodeId) ? "Option" : nodeId);
            }
        }
        return null;
    }

    /**
     * Mirrors parseCheckboxOption with parentheses, putting "( )" in front of unchecked options.
     */
    public static String parseRadioOption(String str) {
        int checked = 0;
        if (s05.Y(str, "(", false) && str.length() >= 3) {
            int p0 = l05.p0(str, ')', 0, 6);
            if (p0 == 2) {
                char mark = Character.toLowerCase(str.charAt(1));
                if (mark != ' ') {
                    if (mark != '*' && mark != 'x') {
                        return null;
                    }
                    checked = 1;
                }
                String nodeId = AppUtils2.substringFrom(p0, 1, str);
                return FormatTemplates.join(checked != 0 ? "" : "( )", " ", l05.s0(nodeId) ? "Option" : nodeId);
            }
        }
        return null;
    }

    /**
     * Pieces are handled in order: each goes through the l05 steps with "*", empty results are
     * dropped, and every remaining piece becomes a Node labelled by parseLabel.
     */
    public static ArrayList parseItems(String str) {
        String trimmed = l05.S0(str).toString();
        Iterable iterable = (Iterable) l05.H0(l05.V0(trimmed, new char[]{'}'}), new char[]{'|'}, 6);
        ArrayList arrayList = new ArrayList(jc0.w(iterable, 10));
        for (String part : (Iterable<String>) iterable) {
            arrayList.add(l05.S0(l05.A0(l05.S0(part).toString(), "*")).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        int size = arrayList.size();
        int i7 = 0;
        while (i7 < size) {
            Object obj = arrayList.get(i7);
            i7++;
            if (((String) obj).length() > 0) {
                nonEmpty.add(obj);
            }
        }
        ArrayList result = new ArrayList(jc0.w(nonEmpty, 10));
        int size2 = nonEmpty.size();
        int i8 = 0;
        while (i8 < size2) {
            Object obj = nonEmpty.get(i8);
            i8++;
            String item = (String) obj;
            result.add(new Node(new TextLabel(parseLabel(item))));
        }
        return result;
    }

    public static ArrayList parsePipeRow(String str) {
        // Lines starting with "{" are refused here, and a line must yield at least two labels, so
        // a single cell gives null instead of a one-cell row.
        if (!l05.d0(str, "|", false) || s05.Y(str, "{", false)) {
            return null;
        }
        Iterable iterable = (Iterable) l05.H0(l05.T0(str, '|'), new char[]{'|'}, 6);
        ArrayList arrayList = new ArrayList(jc0.w(iterable, 10));
        for (String str2 : (Iterable<String>) iterable) {
            AppUtils2.addPart(str2, arrayList);
        }
        ArrayList arrayList2 = new ArrayList(jc0.w(arrayList, 10));
        int size = arrayList.size();
        int i7 = 0;
        while (i7 < size) {
            Object next = arrayList.get(i7);
            i7++;
            arrayList2.add(parseLabel((String) next));
        }
        if (arrayList2.size() < 2) {
            return null;
        }
        return arrayList2;
    }

    /**
     * Recurses once per level and keeps children in list order, so a deep tree means an equally
     * deep call stack.
     */
    public static Node convertTree(TreeNode treeNode) {
        var label = new TextLabel(treeNode.name);
        Iterable nodes = (Iterable) treeNode.children;
        var children = new ArrayList(jc0.w(nodes, 10));
        for (TreeNode element : (Iterable<TreeNode>) nodes) {
            children.add(convertTree(element));
        }
        return new Node(label, children);
    }

    public static String unquote(String str) {
        // Needs at least two characters with '"' from both l05.j0 and l05.t0. For "ab" in quotes,
        // length 4, substring(1, 3) gives ab; a bare pair of quotes gives substring(1, 1), the
        // empty string rather than null.
        if (str.length() >= 2 && l05.j0(str) == '"' && l05.t0(str) == '"') {
            return l05.S0(str.substring(1, str.length() - 1)).toString();
        }
        return null;
    }

    public static ImageElement parseImage(String str) {
        String E0;
        // Three forms yield a path, <img:...>, img:... and {img ...}; any other string returns
        // null.
        if (s05.Y(str, "<img:", true) && s05.R(str, ">", false)) {
            E0 = l05.S0(l05.D0(l05.A0(str, "<img:"), ">")).toString();
        } else if (s05.Y(str, "img:", true)) {
            E0 = MapUtils.substringAfter(str, ':', str);
        } else {
            if (!s05.Y(str, "{img ", true) || !s05.R(str, "}", false)) {
                return null;
            }
            E0 = l05.S0(l05.D0(l05.A0(str, "{img"), "}")).toString();
        }
        String path = l05.E0(E0, "\"");
        // A path for which l05.s0 holds gives no image at all.
        if (l05.s0(path)) {
            return null;
        }
        // show only the file name, whatever the path separator
        String afterSlash = l05.N0(path, '/', path);
        String N0 = l05.N0(afterSlash, '\\', afterSlash);
        // The label shows "Image: " and the file name, or the whole path when the name fails the
        // l05.s0 check, while the element keeps the full path.
        String str2 = l05.s0(N0) ? path : N0;
        return new ImageElement(new TextLabel("Image: ".concat(str2)), path);
    }
}
