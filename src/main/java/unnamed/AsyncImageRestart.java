/*
 * Captures every argument of one AsyncImageBox call, including two changed-flag words, so
 * recomposition can repeat it. invoke uses only the composer and ignores its second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs DiagramStyles.AsyncImageBox with the arguments it was called with when its scope recomposes. */
public class AsyncImageRestart implements Function2 {
    public final ImageRequestHolder request;
    public final String contentDescription;
    public final UiModifier modifier;
    public final SingleArgFunction transform;
    public final ContentAlignment alignment;
    public final ContentScaleMode contentScale;
    public final ComposableBlock content;
    public final int changedFlags;
    public final int changedFlags1;

    public AsyncImageRestart(ImageRequestHolder request, String contentDescription, UiModifier modifier, SingleArgFunction transform,
            ContentAlignment alignment, ContentScaleMode contentScale, ComposableBlock content, int changedFlags, int changedFlags1) {
        this.request = request;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.transform = transform;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only the first flags word gets its low bit set; the second goes through
        // ChangedFlags.update as stored. Both are passed positionally, so their order must match
        // AsyncImageBox's parameters.
        DiagramStyles.AsyncImageBox(request, contentDescription, modifier, transform, alignment, contentScale, content,
                (UiComposer) composer, ChangedFlags.update(changedFlags | 1), ChangedFlags.update(changedFlags1));
        return Unit.INSTANCE;
    }
}
