/*
 * Value object given to an async image's content slot, and getState reads the image state through
 * the painter. Equality compares most fields by value but the painter by identity, so two scopes
 * match only when they share the same painter object.
 */
package unnamed;

import java.util.Objects;

/**
 * The scope of an async image's content slot (an image loader's SubcomposeAsyncImageScope): the
 * box scope it sits in, its painter (the image state), description, alignment and content scale.
 */
public class AsyncImageScope {
    public final Object parentScope;
    public final ImagePainter painter;
    public final String contentDescription;
    public final ContentAlignment alignment;
    public final ContentScaleMode contentScale;

    public AsyncImageScope(Object parentScope, ImagePainter painter, String contentDescription, ContentAlignment alignment,
            ContentScaleMode contentScale) {
        this.parentScope = parentScope;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
    }

    /** The image painter's state (when the painter is an async image's). */
    public ImageStateHolder.State getState() {
        // Any painter that is not an ImageStateHolder, including null, reports Empty instead of
        // failing.
        return painter instanceof ImageStateHolder ? ((ImageStateHolder) painter).getState() : ImageStateHolder.State.Empty;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AsyncImageScope)) {
            return false;
        }
        AsyncImageScope o = (AsyncImageScope) other;
        // The painter is compared with ==, so an equal but distinct painter makes the two scopes
        // unequal.
        return Objects.equals(parentScope, o.parentScope) && painter == o.painter && Objects.equals(contentDescription, o.contentDescription)
                && Objects.equals(alignment, o.alignment) && Objects.equals(contentScale, o.contentScale);
    }

    @Override
    public int hashCode() {
        // Uses the painter's identity hash to stay consistent with the == comparison in equals.
        return Objects.hash(parentScope, System.identityHashCode(painter), contentDescription, alignment, contentScale);
    }
}
