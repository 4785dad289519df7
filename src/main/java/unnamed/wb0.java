/*
 * Adds a d94 key to code-fence content; code, language and title go to the CodeContent
 * constructor.
 */
package unnamed;

/** The content of a render-model code fence: code, language and caption (the "title" attribute). */
public class wb0 extends CodeContent {
    public final d94 key;

    public wb0(d94 key, String code, String language, String title) {
        super(code, language, title);
        this.key = key;
    }
}
