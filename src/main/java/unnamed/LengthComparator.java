/*
 * Sorts delimiter candidates by descending length; the constructor's kind decides whether length
 * reads a plain String or a Pair's first element.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders delimiter candidates longest first, so the longest delimiter that matches wins (e.g.
 * "===" before "=="). kind says what is compared: 14 and 15 (block-comment and string delimiter
 * pairs) compare the opening delimiter (the pair's first); the other kinds (11 fixed tokens, 12
 * variable prefixes, 13 line comments, 16 self-closing strings, 17 operators) compare strings.
 */
public class LengthComparator implements Comparator<Object> {
    public final int kind;

    public LengthComparator(int kind) {
        this.kind = kind;
    }

    /**
     * A candidate of the wrong shape for kind fails with ClassCastException.
     */
    private int length(Object candidate) {
        if (kind == 14 || kind == 15) {
            return ((String) ((Pair) candidate).first).length();
        }
        return ((String) candidate).length();
    }

    @Override
    public int compare(Object a, Object b) {
        // The arguments are swapped to sort longest first: "===" against "==" gives
        // Integer.compare(2, 3) = -1, so "===" comes first; equal lengths give 0.
        return Integer.compare(length(b), length(a));
    }
}
