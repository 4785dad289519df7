/*
 * Line parsers for four Mermaid styling statements: class, classDef, linkStyle and style. Each
 * trims the line and returns null when its keyword prefix is absent, so a caller can try another
 * parser; otherwise it removes the prefix, splits the remainder at its first whitespace into a
 * head (ids, class names or link indexes) and a declaration, and returns a statement object with
 * any diagnostics. Comma lists are trimmed and empty entries dropped, and style declarations go
 * through LayoutMetricsFactory.parseStyleParts, whose diagnostics are passed on. Every diagnostic
 * created in this class uses code MERMAID-W012.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StatementParser {
    public static final StatementParser INSTANCE = new StatementParser();

    /**
     * Turns "class a,b highlight;" into node ids [a, b] and class names [highlight], discarding
     * text after the first ';'. Because the prefix includes its space, a classDef line or a bare
     * "class" returns null.
     */
    public static ClassStatement parseClass(String line) {
        String trim = FormatUtils.trim(line).toString();
        if (!StringMatching.startsWith(trim, "class ", false)) {
            return null;
        }
        // trimStart after removing the prefix tolerates several spaces after the keyword, as in
        // "class   a x".
        String trim2 = FormatUtils.trim(FormatUtils.substringBefore(FormatUtils.trimStart(FormatUtils.removePrefix(trim, "class ")).toString(), ';')).toString();
        // Index of the first whitespace, separating the node ids from the class names
        int length = trim2.length();
        int i10 = 0;
        while (true) {
            if (i10 >= length) {
                i10 = -1;
                break;
            } else {
                if (CharUtils.isWhitespace(trim2.charAt(i10))) {
                    break;
                }
                i10++;
            }
        }
        Severity severity = Severity.WARNING;
        EmptyItems emptyList = EmptyItems.INSTANCE;
        // No whitespace means a single token, as in "class a", so both lists are empty and only
        // the warning is returned.
        if (i10 < 0) {
            return new ClassStatement(emptyList, emptyList, CollectionUtils.listOf(new Diagnostic(severity, "Invalid class (missing class names)", "MERMAID-W012")));
        }
        String substring = EditorFormatter.substring(0, i10, trim2);
        String rest = FormatUtils.trim(trim2.substring(i10)).toString();
        // Comma splitting followed by dropping zero-length entries turns "a,,b" into [a, b] and
        // makes a trailing comma add nothing.
        Iterable parts = (Iterable) FormatUtils.split(substring, new char[]{','}, 6);
        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            TrimHelper.addTrimmed(part, arrayList2);
        }
        ArrayList arrayList3 = new ArrayList<>();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((String) next).length() > 0) {
                arrayList3.add(next);
            }
        }
        // The class-name part is split on commas too, so "class a big,red" assigns two classes.
        Iterable restParts = (Iterable) FormatUtils.split(rest, new char[]{','}, 6);
        ArrayList arrayList5 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(restParts, 10));
        for (String part : (Iterable<String>) restParts) {
            TrimHelper.addTrimmed(part, arrayList5);
        }
        ArrayList arrayList6 = new ArrayList<>();
        Iterator it4 = arrayList5.iterator();
        while (it4.hasNext()) {
            Object next2 = it4.next();
            if (((String) next2).length() > 0) {
                arrayList6.add(next2);
            }
        }
        // Avoiding the warning needs at least one id and one class name; otherwise the non-empty
        // list is still returned with the warning, e.g. "class ,, red" keeps [red].
        if (!arrayList3.isEmpty() && !arrayList6.isEmpty()) {
            return new ClassStatement(arrayList3, arrayList6, emptyList);
        }
        return new ClassStatement(arrayList3, arrayList6, CollectionUtils.listOf(new Diagnostic(severity, "Invalid class (missing node id or class name)", "MERMAID-W012")));
    }

    /**
     * Turns "classDef a,b fill:red" into one ClassDefEntry per class name, a and b, plus any
     * diagnostics from the names and the declaration.
     */
    public static ClassDefStatement parseClassDef(String line) {
        String trim = FormatUtils.trim(line).toString();
        if (!StringMatching.startsWith(trim, "classDef ", false)) {
            return null;
        }
        String trim2 = FormatUtils.trimStart(FormatUtils.removePrefix(trim, "classDef ")).toString();
        // Index of the first whitespace, separating the class names from the style declaration
        int length = trim2.length();
        int i10 = 0;
        while (true) {
            if (i10 >= length) {
                i10 = -1;
                break;
            } else {
                if (CharUtils.isWhitespace(trim2.charAt(i10))) {
                    break;
                }
                i10++;
            }
        }
        EmptyItems emptyList = EmptyItems.INSTANCE;
        if (i10 < 0) {
            return new ClassDefStatement(emptyList, CollectionUtils.listOf(LayoutMetricsFactory.diagnostic("Invalid classDef (missing style declaration)", "MERMAID-W012")));
        }
        String substring = EditorFormatter.substring(0, i10, trim2);
        // The declaration is trimmed, cut at the first ';' and trimmed again, so "classDef a
        // fill:red ; x" parses only "fill:red".
        String substringBefore = FormatUtils.trim(FormatUtils.substringBefore(FormatUtils.trim(trim2.substring(i10)).toString(), ';')).toString();
        ArrayList diagnostics = new ArrayList<>();
        Iterable parts = (Iterable) FormatUtils.split(substring, new char[]{','}, 6);
        ArrayList arrayList3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            TrimHelper.addTrimmed(part, arrayList3);
        }
        ArrayList arrayList4 = new ArrayList<>();
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((String) next).length() > 0) {
                arrayList4.add(next);
            }
        }
        // An empty name list returns before the declaration is parsed, so that style's own
        // diagnostics are never produced.
        if (arrayList4.isEmpty()) {
            diagnostics.add(LayoutMetricsFactory.diagnostic("Invalid classDef (missing class name)", "MERMAID-W012"));
            return new ClassDefStatement(emptyList, diagnostics);
        }
        ValuePair e10 = LayoutMetricsFactory.parseStyleParts(substringBefore);
        StyleProps component1 = (StyleProps) e10.first;
        CollectionHelpers.addAll(diagnostics, (Iterable) (List) e10.second);
        // All entries share the single StyleProps instance built from the declaration.
        ArrayList arrayList5 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList4, 10));
        Iterator it3 = arrayList4.iterator();
        while (it3.hasNext()) {
            arrayList5.add(new ClassDefEntry((String) it3.next(), component1));
        }
        return new ClassDefStatement(arrayList5, diagnostics);
    }

    /**
     * The head is either "default", which sets the first flag and leaves the index list empty, or
     * a comma list of link indexes; the style declaration is parsed before the head is examined.
     */
    public static LinkStyleStatement parseLinkStyle(String line) {
        String trim = FormatUtils.trim(line).toString();
        if (!StringMatching.startsWith(trim, "linkStyle ", false)) {
            return null;
        }
        String trim2 = FormatUtils.trim(FormatUtils.substringBefore(FormatUtils.trimStart(FormatUtils.removePrefix(trim, "linkStyle ")).toString(), ';')).toString();
        // Index of the first whitespace, separating the link indexes from the style declaration
        int length = trim2.length();
        int i10 = 0;
        while (true) {
            if (i10 >= length) {
                i10 = -1;
                break;
            } else {
                if (CharUtils.isWhitespace(trim2.charAt(i10))) {
                    break;
                }
                i10++;
            }
        }
        EmptyItems emptyList = EmptyItems.INSTANCE;
        if (i10 < 0) {
            // A missing declaration still returns a new default StyleProps rather than null, with
            // the flag false and no indexes.
            return new LinkStyleStatement(false, emptyList, new StyleProps(), CollectionUtils.listOf(LayoutMetricsFactory.diagnostic("Invalid linkStyle (missing style declaration)", "MERMAID-W012")));
        }
        String substring = EditorFormatter.substring(0, i10, trim2);
        ValuePair e10 = LayoutMetricsFactory.parseStyleParts(FormatUtils.trim(trim2.substring(i10)).toString());
        StyleProps component1 = (StyleProps) e10.first;
        List component2 = (List) e10.second;
        ArrayList diagnostics = new ArrayList<>();
        // Style diagnostics are copied first, so index warnings follow them in the returned list.
        CollectionHelpers.addAll(diagnostics, (Iterable) component2);
        // Only the exact head "default" takes this branch; "default,1" is read as indexes, where
        // "default" earns a warning and 1 is kept.
        if (CoroutineUtils.areEqual(substring, "default")) {
            return new LinkStyleStatement(true, emptyList, component1, diagnostics);
        }
        ArrayList indexes = new ArrayList<>();
        for (String str : (List<String>) FormatUtils.split(substring, new char[]{','}, 6)) {
            Integer intOrNull = StringMatching.toIntOrNull(FormatUtils.trim(str).toString());
            // Only non-negative integers are kept. "1,x,-1" yields [1] plus two warnings, and
            // duplicates are kept as given.
            if (intOrNull != null && intOrNull.intValue() >= 0) {
                indexes.add(intOrNull);
                continue;
            }
            diagnostics.add(LayoutMetricsFactory.diagnostic("Invalid linkStyle index '" + str + "' ignored", "MERMAID-W012"));
        }
        return new LinkStyleStatement(false, indexes, component1, diagnostics);
    }

    /**
     * Turns "style a,b fill:red" into node ids [a, b] with the parsed style and its diagnostics.
     * Unlike parseClass, an id list that ends up empty, as in "style , fill:red", adds no warning
     * of its own.
     */
    public static StyleStatement parseStyle(String line) {
        String trim = FormatUtils.trim(line).toString();
        if (!StringMatching.startsWith(trim, "style ", false)) {
            return null;
        }
        String trim2 = FormatUtils.trim(FormatUtils.substringBefore(FormatUtils.trimStart(FormatUtils.removePrefix(trim, "style ")).toString(), ';')).toString();
        // Index of the first whitespace, separating the node ids from the style declaration
        int length = trim2.length();
        int i10 = 0;
        while (true) {
            if (i10 >= length) {
                i10 = -1;
                break;
            } else {
                if (CharUtils.isWhitespace(trim2.charAt(i10))) {
                    break;
                }
                i10++;
            }
        }
        if (i10 < 0) {
            // As in parseLinkStyle, the no-whitespace case returns a new default StyleProps with
            // empty ids.
            return new StyleStatement(EmptyItems.INSTANCE, new StyleProps(), CollectionUtils.listOf(LayoutMetricsFactory.diagnostic("Invalid style (missing style declaration)", "MERMAID-W012")));
        }
        String substring = EditorFormatter.substring(0, i10, trim2);
        String trim3 = FormatUtils.trim(trim2.substring(i10)).toString();
        Iterable parts = (Iterable) FormatUtils.split(substring, new char[]{','}, 6);
        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            TrimHelper.addTrimmed(part, arrayList2);
        }
        ArrayList arrayList3 = new ArrayList<>();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((String) next).length() > 0) {
                arrayList3.add(next);
            }
        }
        ValuePair e10 = LayoutMetricsFactory.parseStyleParts(trim3);
        return new StyleStatement(arrayList3, (StyleProps) e10.first, (List) e10.second);
    }
}
