/*
 * Passes the language, the source and the long diagram key to DiagramContent, and keeps the
 * enclosing block's d94 key in its own field.
 */
package unnamed;

/** The content of a render-model diagram fence: language, source and the diagram's cache key. */
public class qw0 extends DiagramContent {
    public final d94 blockKey;

    public qw0(d94 blockKey, long diagramKey, String language, String source) {
        super(language, source, diagramKey);
        this.blockKey = blockKey;
    }
}
