/*
 * Defines the panel-renderer local, whose default is null, and the default panel composable.
 * render pads a column by 16 and fills it through PanelColumn, which draws the optional icon and
 * then each non-empty text line in order.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function3;

/**
 * The panel renderer local (null: the default panel) and the default panel: an optional icon
 * (tinted by the colour resource when one is given), the title, the subtitle and the description
 * in a column.
 */
public final class LocalSource {
    public static final CompositionLocal LOCAL = CompositionLocal.withDefault(null, "LocalPanelRenderer");

    private LocalSource() {
    }

    /** The default panel; modifier null means the empty modifier. */
    public static void render(PanelState state, Object modifier, Composer composer, int changed) {
        // Any modifier that is not a UiModifier, null included, falls back to the empty modifier.
        UiModifier m = modifier instanceof UiModifier ? (UiModifier) modifier : ModifierCompanion.INSTANCE;
        composer.startReplaceGroup(-1102623475);
        UiLayouts.column(UiModifiers.padding(m, 16.0F), null, null, new PanelColumn(state), composer);
        // end(false) closes the replace group opened above, so the two calls must stay paired.
        composer.end(false);
    }

    private static final class PanelColumn implements Function3<Object, Object, Object, Object> {
        private final PanelState state;

        PanelColumn(PanelState state) {
            this.state = state;
        }

        @Override
        public Object invoke(Object scope, Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            // Without an icon id no icon is drawn, even when a colour id is set.
            if (state.iconId != null) {
                long tint = ColorOps.Unspecified;
                if (state.colorId != null) {
                    Context context = (Context) composer.consume(CompositionLocals.LocalContext);
                    // The colour resource is resolved through the composition's Context; without a
                    // colour id the tint stays Unspecified.
                    tint = ColorOps.fromArgb(context.getColor(state.colorId));
                }
                UiImages.icon(state.iconId, state.title, UiModifiers.size(ModifierCompanion.INSTANCE, 40.0F), tint, composer);
            }
            // Title, subtitle and description get fixed sizes of 18, 14 and 13 sp, and text skips
            // any that are empty.
            text(state.title, 18.0F, composer);
            text(state.subtitle, 14.0F, composer);
            text(state.description, 13.0F, composer);
            return kotlin.Unit.INSTANCE;
        }

        private static void text(String value, float sizeSp, Composer composer) {
            // Null or empty strings emit nothing, so a panel with only a title shows a single
            // line.
            if (value == null || value.isEmpty()) {
                return;
            }
            UiText.materialText(value, ModifierCompanion.INSTANCE, ColorOps.Unspecified, TextUnit.sp(sizeSp), null, null,
                    TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer,
                    (1 << 11) | (1 << 12) | (1 << 13) | (1 << 14));
        }
    }
}
