/*
 * Composable content that draws one resource icon: invoke paints drawableId at 24 dp through the
 * icon composable, and looks up the description only when descriptionId is non-zero.
 */
package unnamed;

/**
 * An icon as composable content (composer, changed): the drawable resource painted 24 dp, tinted
 * with the content colour and described by a string resource. The content of header icon buttons
 * ({@link CommonComposables#headerIcon}).
 */
public final class ResourceIcon implements ComposableFunction {
    public final int drawableId;
    public final int descriptionId;

    public ResourceIcon(int drawableId, int descriptionId) {
        this.drawableId = drawableId;
        this.descriptionId = descriptionId;
    }

    /** An icon without a description (descriptionId 0: decorative, as an icon button's placeholder art). */
    public ResourceIcon(int drawableId) {
        this(drawableId, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A descriptionId of 0 gives a null content description, which marks the icon as
        // decorative for accessibility.
        IconViews.icon(PainterResources.painterResource(drawableId, 0, composer),
                descriptionId != 0 ? StringResources.stringResource(descriptionId, composer) : null,
                UiModifiers.size(ModifierCompanion.INSTANCE, 24.0f), 0L, composer, 0, 8);
        // Returns Unit, as a Kotlin function that yields nothing does.
        return kotlin.Unit.INSTANCE;
    }
}
