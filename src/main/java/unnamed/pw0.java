/*
 * Adds the fence's language and source text as final fields to a DiagramFence built from the same
 * key and qw0 content.
 */
package unnamed;

/** A render-model diagram fence: language, source and its content (qw0). */
public class pw0 extends DiagramFence {
    public final String language;
    public final String source;

    public pw0(d94 key, String language, String source, qw0 content) {
        super(key, content);
        this.language = language;
        this.source = source;
    }
}
