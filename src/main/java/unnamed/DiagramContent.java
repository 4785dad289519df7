/*
 * Bundles a fence's language and source with a long key; the two-argument constructor derives that
 * key by hashing, so the same language and source always give the same key.
 */
package unnamed;

/** A diagram fence's content: the language (mermaid, plantuml, dot ...), the source, and its cache key. */
public class DiagramContent implements FenceContent {
    public final String language;
    public final String source;
    /** Key of the diagram's measured height in DiagramSizeCache. */
    public final long key;

    public DiagramContent(String language, String source, long key) {
        this.language = language;
        this.source = source;
        this.key = key;
    }

    /** A diagram keyed by the FNV-1a hash of language and source. */
    public DiagramContent(String language, String source) {
        // The newline keeps pairs such as ("ab", "c") and ("a", "bc") from hashing the same joined
        // text.
        this(language, source, HashUtil.hashString(1469598103934665603L, language + "\n" + source));
    }
}
