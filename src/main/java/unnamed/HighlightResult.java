/*
 * Immutable holder passed from the highlight task into the state; each field is assigned once, and
 * the token list is stored as given, without a copy.
 */
package unnamed;

import java.util.List;

/** Highlighted code: the code (tabs expanded), the language used (null: plain) and its tokens in order. */
public class HighlightResult {
    public final String code;
    public final String language;
    public final List tokens;

    public HighlightResult(String code, String language, List tokens) {
        this.code = code;
        this.language = language;
        this.tokens = tokens;
    }
}
