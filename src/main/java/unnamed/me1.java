/*
 * Each iterator() call scans the whole input again with a new Matcher, so separate iterators never
 * share matcher state, and all matches are found before the first one is handed out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** All matches of a pattern in an input, in order (Kotlin's findAll sequence); elements are cu2. */
public final class me1 implements Iterable<cu2> {
    public final Pattern pattern;
    public final CharSequence input;

    public me1(Pattern pattern, CharSequence input) {
        this.pattern = pattern;
        this.input = input;
    }

    @Override
    public Iterator<cu2> iterator() {
        ArrayList<cu2> matches = new ArrayList<>();
        Matcher m = pattern.matcher(input);
        // Each find resumes after the previous match; input with no match gives an empty iterator.
        while (m.find()) {
            matches.add(new cu2(m, input));
        }
        return matches.iterator();
    }
}
