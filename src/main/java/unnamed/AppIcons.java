/*
 * Holds header and menu composable lambdas and draws icon-style content. Drawable icons go through
 * IconViews and progress spinners through ComposeHelpers.indicator, with mask bits turned into
 * explicit nulls or defaults before each call.
 */
package unnamed;

import com.gz91.ai.R;

/** Icon contents of header buttons ({@link CommonComposables#headerIcon}). */
public final class AppIcons {
    private AppIcons() {
    }

    /** The web page's menu button content (ScreenContent2 3): ClawScreenLambda 25, three vertical dots described 更多选项. */
    public static final ComposableLambdaHolder HEADER_ICON = ComposableLambdas.composableLambdaInstance(0x5c110000, false,
            new ClawScreenLambda(25));

    /**
     * An icon from a drawable resource (ClawScreenLambda 25, the web page's "more" menu button content):
     * Icon(painterResource(id), description, modifier, tint); mask bit k = parameter k absent (the
     * modifier then sizes it 24 dp, the tint is the content colour). Parameter 2 is unused there. (claw)
     */
    public static void drawIconButton(int drawableId, String contentDescription, Object unused, UiModifier modifier, long tint,
            Object composer, int changed, int mask) {
        // Mask bit 8 (parameter 3) or a null modifier gives a 24 dp square; e.g. mask 24 yields
        // the 24 dp size and also marks the tint absent below.
        UiModifier mod = (mask & 8) != 0 || modifier == null ? UiModifiers.size(ModifierCompanion.INSTANCE, 24.0f) : modifier;
        // Mask bit 16 (the tint) is forwarded as bit 8 of the mask passed to IconViews.icon, so
        // the tint argument is handed over together with that absent flag.
        IconViews.icon(PainterResources.painterResource(drawableId, 0, composer), contentDescription, mod, tint, composer, 0,
                (mask & 16) != 0 ? 8 : 0);
    }

    /**
     * The default loading icon: an indeterminate circular progress indicator (the same call shape
     * as {@link ComposeHelpers#indicator}: modifier, stroke cap, colour; nulls and 0L take the
     * defaults). ClawScreenLambda 1 and 14. (claw)
     */
    public static void drawIcon(UiModifier modifier, Object strokeCap, long color, Object composer, int changed) {
        ComposeHelpers.indicator(modifier, strokeCap, color, composer, changed);
    }

    /** drawIcon with a tint and a mask (bit k = parameter k absent): ClawScreenLambda 3's page spinner in the primary colour. (claw) */
    public static void drawTintedIcon(UiModifier modifier, Object strokeCap, long color, Object composer, int changed, int mask) {
        // Each absent bit turns its argument into the null or 0L that indicator takes as its
        // default; e.g. mask 3 keeps only the colour.
        ComposeHelpers.indicator((mask & 1) != 0 ? null : modifier, (mask & 2) != 0 ? null : strokeCap,
                (mask & 4) != 0 ? 0L : color, composer, changed);
    }

    /** The web page menu's item labels (the text of each DropdownMenuItem): refresh, open in the browser, share (s11). */
    public static final ComposableLambdaHolder FIRST_OPTION = ComposableLambdas.composableLambdaInstance(0x5c110001, false,
            new ClawScreenLambda(26));
    public static final ComposableLambdaHolder SECOND_OPTION = ComposableLambdas.composableLambdaInstance(0x5c110002, false,
            new ClawScreenLambda(27));
    /**
     * Unlike the other two labels, this one is built inline from the share string resource, and
     * every other dropdownItem parameter is left to its defaults mask.
     */
    public static final ComposableLambdaHolder THIRD_OPTION = ComposableLambdas.composableLambdaInstance(0x5c110003, false,
            (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
                MenuItems.dropdownItem(ResourceStrings.stringResource(R.string.share, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return kotlin.Unit.INSTANCE;
            });
}
