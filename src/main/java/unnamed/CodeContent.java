/*
 * Holds a fence's code, language and caption unchanged; toString prints the code last, after
 * language and caption.
 */
package unnamed;

/** A code fence's content: the code, its language (may be empty) and an optional caption. */
public class CodeContent implements FenceContent {
    public final String code;
    public final String language;
    public final String caption;

    public CodeContent(String code, String language, String caption) {
        this.code = code;
        this.language = language;
        this.caption = caption;
    }

    @Override
    public String toString() {
        return "CodeContent(language=" + language + ", caption=" + caption + ", code=" + code + ")";
    }
}
