/*
 * Wraps one keyword string. toString returns the text unchanged, so joining entries gives the raw
 * keywords.
 */
package unnamed;

/** A keyword as listed (MultiActionLambda 21 joins them with ", "): its text. */
public final class KeywordEntry {
    public final String text;

    public KeywordEntry(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
