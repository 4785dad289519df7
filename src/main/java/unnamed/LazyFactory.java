/*
 * Builds the lazily made parts of the math font code on demand, choosing what to make by kind and
 * casting owner to the type that kind expects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers of the math font code, by kind: 4 = the {@link GlyphCache} of a
 * MathFontMetrics, 5 = a GlyphCache's CFF outline data, 6 = a GlyphCache's charstring decoder
 * (null without outline data).
 */
public final class LazyFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                // Kind 4 expects owner to be a MathFontMetrics.
                return new GlyphCache((MathFontMetrics) owner);
            case 5:
                // Kind 5 expects owner to be a GlyphCache.
                return ((GlyphCache) owner).readOutlines();
            case 6: {
                // Reading outlines through getValue() runs the GlyphCache's own outline
                // initializer first if it has not run yet.
                GlyphData data = (GlyphData) ((GlyphCache) owner).outlines.getValue();
                // No outline data means no decoder; callers must allow a null result.
                return data == null ? null : new GlyphDecoder(data);
            }
            case 22:
                // The SavedStateHandles view model of the store owner (SavedStateRegistryController). (lib2)
                return SavedStateHandles.handlesViewModel((wq5) owner);
            default:
                // An unknown kind fails at first use rather than at construction, with the kind in
                // the message.
                throw new IllegalStateException("LazyFactory kind " + kind);
        }
    }
}
