/*
 * Pairs a resolver with the newest entry of the result chain.
 */
package unnamed;

/**
 * The typeface resolution state of one paragraph (Compose's AndroidParagraphIntrinsics): the
 * composition's font resolver and the chain of non-fixed results resolved so far (ErdRenderer 0
 * resolves through it). (erd)
 */
public final class TypefaceCache {
    public final FontResolver resolver;
    /**
     * Null until a result is recorded; otherwise the newest entry.
     */
    public TypefaceHolder current;

    public TypefaceCache(FontResolver resolver) {
        this.resolver = resolver;
    }

    /** True when a typeface resolved for this paragraph has since changed. */
    public boolean hasStaleResolvedFonts() {
        // Example: with no entries this returns false, and once any entry's value changes it
        // returns true.
        return this.current != null && this.current.isStale();
    }
}
