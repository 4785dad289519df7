/*
 * Implementers supply the untyped resolve; the typed default forwards to it and wraps the
 * resulting value in a FixedTypeface.
 */
package unnamed;

/**
 * The composition's font resolver as paragraphs call it (Compose's FontFamily.Resolver.resolve):
 * family, weight, style and synthesis to a typeface result. FontResolverImpl implements it; its
 * typefaces are resolved at once and never change, so every result is a FixedTypeface. (erd)
 */
public interface DefaultFontResolver extends FontResolver {
    ValueHolder resolve(Object family, Object weight, int style, int synthesis);

    default ResolvedTypeface resolve(FontFamilySpec family, FontWeightSpec weight, int style, int synthesis) {
        // The casts to Object select the abstract overload; without them this call would pick this
        // default again and recurse.
        return new FixedTypeface(resolve((Object) family, (Object) weight, style, synthesis).getValue());
    }
}
