/*
 * Loads and draws one image, fitted and centred, from a painter request built from the model and
 * an optional loader.
 */
package unnamed;

/**
 * An image loaded from a model (Coil's AsyncImage as ComposeUtilKt.SeriesLegend calls it): the
 * model's async painter (the document's image loader, or the composition's) drawn fitted and
 * centred in modifier's bounds.
 */
public final class DocumentImages {
    private DocumentImages() {
    }

    /**
     * render(model, modifier, imageLoader, transform, ..., composer, changed, changed1, defaults):
     * the arguments between the loader and the composer (transform, content scale flags, filter
     * quality, ...) keep AsyncImage's defaults here.
     */
    public static void render(Object model, UiModifier modifier, Object imageLoader, Object transform, int contentScaleKind,
            boolean clipToBounds, int filterQuality, int alignmentKind, Object onState, Object composer, int changed, int changed1,
            int defaults) {
        // The request is remembered for the model with Fit scaling. The painter state uses the
        // given loader only when it is an ImageLoaderRef, and null otherwise.
        lw1 request = AsyncPainters.rememberPainter(model, ContentScaleSpec.Fit, composer);
        ImageLoaderRef loader = imageLoader instanceof ImageLoaderRef ? (ImageLoaderRef) imageLoader : null;
        ImageStateHolder painter = AsyncPainters.rememberState(request, loader, null, null, ContentScaleSpec.Fit, composer);
        // Drawn with Center alignment, Fit scaling and 1f; the two null arguments are left unset.
        UiImages.image(painter, null, modifier, AlignmentValues.Center, ContentScaleSpec.Fit, 1f, null, composer);
    }
}
