/*
 * Composable lambda that, when the composer decides to run, provides the stored theme through
 * CompositionLocalProvider. It then composes a ScopedContentBody built from the remaining stored
 * fields. Otherwise it skips to the end of its group.
 */
package unnamed;

import kotlin.Unit;

public final class ScopedContent implements LayoutStage {
    public final Theme theme;
    public final long cacheKey;
    public final boolean enabled;
    public final Modifier locals;
    public final RendererFactory renderer;

    @Override
    public Object invoke(Object value1, Object value2) {
        Composer composer = (Composer) value1;
        int flags = (Integer) value2;
        // The low two bits of flags drive the decision: flags 2 passes 0 and false, while flags 3
        // passes 1 and true.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            UiHelpers.CompositionLocalProvider(
                CompositionLocals.theme.provides(theme),
                ComposableLambdas.composableLambda(1260045569, new ScopedContentBody(cacheKey, enabled, locals, renderer), composer),
                composer, 56
            );
        } else {
            composer.skipToGroupEnd();
        }

        // Unit is returned on both paths, since the work is done through the composer.
        return Unit.INSTANCE;
    }

    public ScopedContent(Theme theme, long cacheKey, boolean enabled, Modifier locals, RendererFactory renderer) {
        this.theme = theme;
        this.cacheKey = cacheKey;
        this.enabled = enabled;
        this.locals = locals;
        this.renderer = renderer;
    }
}
