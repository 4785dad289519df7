/*
 * Runs an async image's content, first passing a box's constraints to a layout-driven size source.
 * Any other scope or size source skips that step and only runs the content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of an async image laid out in a box with constraints: hands the box's constraints
 * to a layout-sized request, then runs the content slot with the image scope.
 */
public class AsyncImageContentLambda implements Function3 {
    public final ImageSizeSource sizeSource;
    public final Object content;
    public final ImageStateHolder state;
    public final String contentDescription;
    public final ContentAlignment alignment;
    public final ContentScaleMode contentScale;

    public AsyncImageContentLambda(ImageSizeSource sizeSource, Object content, ImageStateHolder state, String contentDescription,
            ContentAlignment alignment, ContentScaleMode contentScale) {
        this.sizeSource = sizeSource;
        this.content = content;
        this.state = state;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (scope instanceof BoxConstraintsScope && sizeSource instanceof LayoutSizeSource) {
            long constraints = ((BoxConstraintsScope) scope).getConstraints();
            // A value of -1L is never passed on, so the size source keeps whatever constraints it
            // already had.
            if (constraints != -1L) {
                ((LayoutSizeSource) sizeSource).setConstraints(constraints);
            }
        }
        // Each call builds a fresh scope from the shared box scope, with the image state as
        // painter. The trailing 0 is passed as the changed flags.
        FnCalls.call(content, new AsyncImageScope(BoxScopes.INSTANCE, state, contentDescription, alignment, contentScale), composer, 0);
        return Unit.INSTANCE;
    }
}
