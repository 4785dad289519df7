/*
 * Runs as a launched effect's body: invoke flags the glass settings ready and returns Unit at
 * once, without suspending.
 */
package unnamed;

/**
 * Effects by kind; 23 (LaunchedEffect keyed on a glass panel's settings): marks the settings
 * applied, so the panel draws its glass from then on.
 */
public final class EffectLambda implements Callback2 {
    public final GlassSettings settings;
    public final int kind;

    public EffectLambda(GlassSettings settings, kotlin.coroutines.Continuation completion, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        settings.ready = true;
        return kotlin.Unit.INSTANCE;
    }
}
