/*
 * Keeps image requests and state holders across recompositions. rememberPainter turns a model into
 * a request once per model and content scale, and rememberState builds one holder per request.
 * Both use the composer's remembered slot inside a replace group, and rebuild when a key changed
 * or the slot still holds ComposerEmpty.EMPTY.
 */
package unnamed;

/** Remembering image requests and painters for the async image composables. */
public final class AsyncPainters {
    /** The identity state transform (an image loader's DefaultTransform). */
    public static final StateTransform defaultTransform = new StateTransform() {
        @Override
        public Object invoke(Object state) {
            // Returns its input untouched, so callers see the loader's own state.
            return state;
        }
    };

    private AsyncPainters() {
    }

    /**
     * The request for model, remembered while model and contentScale stay the same: model itself
     * when it is a request, else a request whose size comes from layout (the original size for
     * ContentScale.None).
     */
    public static lw1 rememberPainter(Object model, Object contentScale, Object composer) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1284637292);
        // The non-short-circuit | runs both changed calls every time, so each key is checked even
        // when the first already differs.
        boolean changed = c.changed(model) | c.changed(contentScale);
        Object remembered = c.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = requestOf(model, contentScale);
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        return (lw1) remembered;
    }

    static lw1 requestOf(Object model, Object contentScale) {
        if (model instanceof lw1) {
            return (lw1) model;
        }
        if (model instanceof AsyncPainter) {
            AsyncPainter request = (AsyncPainter) model;
            return new lw1(request.data, request.sizeResolver);
        }
        // Only a ContentScaleSpec of kind NONE selects the fixed ORIGINAL size. Any other scale,
        // or a value that is not a spec, gets a new LayoutSizeSource, which is later fed box
        // constraints.
        boolean original = contentScale instanceof ContentScaleSpec && ((ContentScaleSpec) contentScale).kind == ContentScaleSpec.NONE;
        return new lw1(model, original ? ImageSizeSource.ORIGINAL : new LayoutSizeSource());
    }

    /**
     * The painter of request, remembered while request stays the same (a new request makes a new
     * painter, which loads once remembered). loader null: the composition's context loads.
     */
    public static ImageStateHolder rememberState(AsyncPainter request, ImageLoaderRef loader, Object transform, Object onState,
            Object contentScale, Object composer) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1084351293);
        ImageLoaderRef resolved = loader != null ? loader : ImageLoaderRef.current(composer);
        // Only the request is a key. A new loader, transform, onState or content scale on its own
        // keeps the old holder until the request changes.
        boolean changed = c.changed(request);
        Object remembered = c.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new ImageStateHolder(request, resolved, (kotlin.jvm.functions.Function1) transform,
                    (kotlin.jvm.functions.Function1) onState, contentScale);
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        return (ImageStateHolder) remembered;
    }
}
