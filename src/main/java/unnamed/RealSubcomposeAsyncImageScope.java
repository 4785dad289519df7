/*
 * Holds the settings for an async image's subcomposition scope: parent scope, painter, content
 * description, alignment and content scale. `equals`, `hashCode` and `toString` use these five
 * fields plus constant rendering values that are not stored. Only the description may be null.
 */
package unnamed;

public final class RealSubcomposeAsyncImageScope implements ImageParentScope {
    public final ImageParentScope parentScope;
    public final ImagePainter painter;
    public final String contentDescription;
    public final ContentAlignment alignment;
    public final ScaleMode contentScale;

    public RealSubcomposeAsyncImageScope(ImageParentScope parentScope, ImagePainter painter, String str, ContentAlignment alignment, ScaleMode contentScale) {
        this.parentScope = parentScope;
        this.painter = painter;
        this.contentDescription = str;
        this.alignment = alignment;
        this.contentScale = contentScale;
    }

    /**
     * The painter is compared by identity, and the other fields through
     * `CoroutineUtils.objectEquals`. Two scopes with equal but distinct painters are therefore
     * unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RealSubcomposeAsyncImageScope) {
            RealSubcomposeAsyncImageScope realSubcomposeAsyncImageScope = (RealSubcomposeAsyncImageScope) obj;
            if (CoroutineUtils.objectEquals(this.parentScope, realSubcomposeAsyncImageScope.parentScope)) {
                if (this.painter != realSubcomposeAsyncImageScope.painter) {
                    return false;
                }
                if (CoroutineUtils.objectEquals(this.contentDescription, realSubcomposeAsyncImageScope.contentDescription) && CoroutineUtils.objectEquals(this.alignment, realSubcomposeAsyncImageScope.alignment) && CoroutineUtils.objectEquals(this.contentScale, realSubcomposeAsyncImageScope.contentScale) && Float.compare(1.0f, 1.0f) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A standard multiply-by-31 chain. A null description adds 0, and a null `parentScope`,
        // `painter`, `alignment` or `contentScale` would throw here.
        int hashCode = this.parentScope.hashCode() * 31;
        int hashCode2 = (this.painter.hashCode() + hashCode) * 31;
        String str = this.contentDescription;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        int hashCode4 = (this.alignment.hashCode() + hashCode3) * 31;
        // alpha is fixed at 1.0, colorFilter at null and clipToBounds at true
        int combined = FormatTemplates.hash(1.0f, (this.contentScale.hashCode() + hashCode4) * 31, 961);
        return Boolean.hashCode(true) + combined;
    }

    @Override
    public final String toString() {
        // The constant settings are written as literals, so every instance prints the same alpha,
        // colorFilter and clipToBounds.
        return "RealSubcomposeAsyncImageScope(parentScope=" + this.parentScope + ", painter=" + this.painter + ", contentDescription=" + this.contentDescription + ", alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + 1.0f + ", colorFilter=null, clipToBounds=true)";
    }
}
