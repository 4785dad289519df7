/*
 * Immutable speech-recognition value compared by value: two results are equal when their texts
 * match, nulls included, and they share the same isFinal flag.
 */
package unnamed;

import java.util.Objects;

/** Recognised speech: the text so far, and whether it is the final result of the utterance. */
public final class TextResult extends ApiResult {
    public final String text;
    public final boolean isFinal;

    public TextResult(String text, boolean isFinal) {
        this.text = text;
        this.isFinal = isFinal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextResult)) {
            return false;
        }
        TextResult that = (TextResult) other;
        return isFinal == that.isFinal && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, so equal results hash alike; a null text
        // hashes as 0.
        return Objects.hashCode(text) * 31 + Boolean.hashCode(isFinal);
    }

    @Override
    public String toString() {
        return "Text(text=" + text + ", isFinal=" + isFinal + ")";
    }
}
