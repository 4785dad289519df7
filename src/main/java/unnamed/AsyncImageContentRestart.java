/*
 * Captures every argument of one AsyncImageContent call so recomposition can repeat it with the
 * same values. invoke uses only the composer and ignores its second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs DiagramStyles.AsyncImageContent with the arguments it was called with when its scope recomposes. */
public class AsyncImageContentRestart implements Function2 {
    public final AsyncImageScope scope;
    public final UiModifier modifier;
    public final ImagePainter painter;
    public final String contentDescription;
    public final ContentAlignment alignment;
    public final ContentScaleMode contentScale;
    public final float alpha;
    public final boolean clipToBounds;
    public final int changedFlags;

    public AsyncImageContentRestart(AsyncImageScope scope, UiModifier modifier, ImagePainter painter, String contentDescription,
            ContentAlignment alignment, ContentScaleMode contentScale, float alpha, boolean clipToBounds, int changedFlags) {
        this.scope = scope;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.clipToBounds = clipToBounds;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The low bit is set on the saved flags before they go through ChangedFlags.update. Alpha,
        // clipToBounds and the other arguments are passed exactly as captured.
        DiagramStyles.AsyncImageContent(scope, modifier, painter, contentDescription, alignment, contentScale, alpha, clipToBounds,
                (UiComposer) composer, ChangedFlags.update(changedFlags | 1));
        // Returns Unit to meet Kotlin's Function2 contract.
        return Unit.INSTANCE;
    }
}
