/*
 * Indentation helpers. reindent maps each line through an IndentFunction built with a four-space
 * prefix and joins the results with newlines. trimIndent removes the smallest leading-whitespace
 * width found on non-blank lines. trimMargin removes leading whitespace plus a "|" margin where a
 * line has one. Both trim functions drop a blank first or last line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringIndentKt extends NumberUtil {
    public static String reindent(String str) {
        return Sequences.joinToString(new MappedSequence(new LineSequence(3, str), new IndentFunction("    ", 8), 2), "\n");
    }

    public static String trimIndent(String str) {
        String str2;
        List lines = StringUtils.lines(str);
        ArrayList arrayList = new ArrayList();
        for (Object obj : lines) {
            if (!StringUtils.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        // Each entry is the index of a line's first non-whitespace character.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str3 = (String) it.next();
            int length = str3.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                if (!CharUtils.isWhitespace(str3.charAt(i))) {
                    break;
                }
                i++;
            }
            if (i == -1) {
                i = str3.length();
            }
            arrayList2.add(Integer.valueOf(i));
        }
        // With no non-blank lines the minimum is null and nothing is removed. Lines "    a" and "
        // b" give widths 4 and 2, so 2 characters are dropped from each, giving "  a" and "b".
        Integer num = (Integer) CollectionKt.minOrNull(arrayList2);
        int intValue = num != null ? num.intValue() : 0;
        int length2 = str.length();
        lines.size();
        // Lets the loop spot the last line so a blank one there is dropped.
        int lastIndex = lines.size() - 1;
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = lines.iterator();
        int i2 = 0;
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            int i3 = i2 + 1;
            // A negative index means the count went past Integer.MAX_VALUE.
            if (i2 < 0) {
                CollectionUtils.indexOverflow();
                throw null;
            }
            String str4 = (String) next;
            // blank first and last lines are dropped, the rest lose the common indent
            if (i2 != 0 && i2 != lastIndex || !StringUtils.isBlank(str4)) {
                str2 = StringUtils.drop(intValue, str4);
            } else {
                str2 = null;
            }
            if (str2 != null) {
                arrayList3.add(str2);
            }
            i2 = i3;
        }
        // The input length serves as capacity because the joined result never exceeds it.
        StringBuilder sb = new StringBuilder(length2);
        CollectionKt.joinTo(arrayList3, sb, "\n", null, 124);
        return sb.toString();
    }

    public static String trimMargin(String str) {
        if (StringUtils.isBlank("|")) {
            Logger3.fail("marginPrefix must be non-blank string.");
            return null;
        }
        List<String> lines = StringUtils.lines(str);
        int length = str.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (String str2 : lines) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionUtils.indexOverflow();
                throw null;
            }
            // Same first-and-last blank-line rule as trimIndent.
            if (i != 0 && i != lastIndex || !StringUtils.isBlank(str2)) {
                int length1 = str2.length();
                int i3 = 0;
                while (true) {
                    if (i3 >= length1) {
                        i3 = -1;
                        break;
                    }
                    if (!CharUtils.isWhitespace(str2.charAt(i3))) {
                        break;
                    }
                    i3++;
                }
                // strip leading whitespace and the margin prefix, if the line has one
                String stripped;
                // Lines with no "|" after their leading whitespace, or made only of whitespace,
                // stay as they are. "   |foo" has i3 = 3 and becomes "foo"; "  foo" stays "  foo".
                if (i3 == -1 || !StringMatching.startsWithAt(str2, i3, "|", false)) {
                    stripped = null;
                } else {
                    stripped = str2.substring("|".length() + i3);
                }
                if (stripped != null) {
                    str2 = stripped;
                }
            } else {
                str2 = null;
            }
            if (str2 != null) {
                arrayList.add(str2);
            }
            i = i2;
        }
        StringBuilder sb = new StringBuilder(length);
        CollectionKt.joinTo(arrayList, sb, "\n", null, 124);
        return sb.toString();
    }
}
