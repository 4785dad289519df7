/*
 * Static modifier helpers. Most forward to UiModifiers or UiNodes, blur sets up a graphics layer
 * through a callback, and drawSized wraps a divider call in a restart group so it can be replayed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Modifier helpers under the names some files use (owners add the members their files call). */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** composed-modifier materialization for a node (see {@link UiNodes#materialize}). */
    public static Modifier materialize(Object composer, UiModifier modifier) {
        return UiNodes.materialize(composer, modifier);
    }

    /**
     * Modifier.blur(radius dp): a graphics layer that blurs what it draws, clipped to its bounds
     * (the blur radius is recorded on the layer; no pixels are painted).
     */
    public static Modifier blur(UiModifier modifier, float radius) {
        return UiModifiers.graphicsLayer(modifier, new Function1<GraphicsLayerScope, Unit>() {
            @Override
            public Unit invoke(GraphicsLayerScope scope) {
                // Converted with the scope's density when the layer block runs, so the radius
                // follows the current density. For example, 4 dp at density 2 gives 8 px.
                scope.blurRadius = scope.dpToPx(radius);
                // Clipping keeps the blurred content inside the layer bounds.
                scope.clip = true;
                return Unit.INSTANCE;
            }
        });
    }

    /** Modifier.size(dp). */
    public static Modifier sizeDp(UiModifier modifier, float size) {
        return UiModifiers.size(modifier, size);
    }

    /** Modifier.height(dp). */
    public static Modifier heightDp(UiModifier modifier, float height) {
        return UiModifiers.height(modifier, height);
    }

    /** Modifier.fillMaxWidth(fraction) (ClawScreenLambda 8's indicator row). (claw) */
    public static Modifier demoPreview(UiModifier modifier, float fraction) {
        return UiModifiers.fillMaxWidth(modifier, fraction);
    }

    /**
     * Material 3's VerticalDivider(modifier, thickness, color) as a restartable composable (the
     * call ComposableLambda kind 1 replays); hands on to {@link UiMaterial#verticalDivider}. (s4d)
     */
    public static void drawSized(float thickness, int changed, long color, Object composer, UiModifier modifier) {
        Composer c = (Composer) composer;
        // The group must be closed before the scope is read. endRestartGroup returns null when
        // there is no scope to restart, and then no replay is set.
        c.startRestartGroup(-1534457049);
        UiMaterial.verticalDivider(modifier, thickness, color, c);
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            // The replay block keeps the same arguments, so a recomposition repeats this call with
            // them.
            scope.updateBlock = new ComposableLambda(thickness, color, modifier, changed);
        }
    }
}
