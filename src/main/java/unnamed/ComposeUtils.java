/*
 * Collects composition helpers for screens: node-updater aliases, the key hash, null-safe
 * equality, ranges and coercion, string resources, a divider, a route host and title-bar icons.
 * The route host wraps the current route's content in a restart group so recomposition can rerun
 * it alone, and in a replace group keyed by the route so state stays with its route.
 */
package unnamed;

import com.gz91.ai.R;

/**
 * Grab-bag; owners add the members their files call. Runtime (compose): node updaters,
 * the current compound key hash.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void setNodeValue(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void setCompositeHash(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void initNode(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** The compound key hash of the current group, as an int (currentCompositeKeyHash). */
    public static int currentKeyHash(Object composer) {
        // Long.hashCode folds the 64-bit key to 32 bits by XOR of its halves: 0x100000002 becomes
        // 3.
        return Long.hashCode(((Composer) composer).compoundKeyHash);
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The ints from {@code start} up to but not including {@code end} (Kotlin's until) (grab). */
    public static IntRangeValue until(int start, int end) {
        // An end of Int.MIN_VALUE would make end - 1 wrap to Int.MAX_VALUE, so the empty range
        // 1..0 is returned instead; until(0, 3) gives 0..2.
        return end <= Integer.MIN_VALUE ? new IntRangeValue(1, 0) : new IntRangeValue(start, end - 1);
    }

    /** {@code value} kept within min..max (Kotlin's coerceIn) (grab). */
    public static int coerceInt(int value, int min, int max) {
        // min equal to max is allowed and always yields that value; coerceInt(15, 0, 10) gives 10.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** {@code value} kept within min..max (Kotlin's coerceIn) (grab). */
    public static long coerceLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** stringResource(id) (screens). */
    public static String stringResource(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }

    /** Material's HorizontalDivider(modifier, thickness dp, color) (defaults bit 1 modifier, 2 thickness 1 dp, 4 color outlineVariant) (grab). */
    public static void horizontalDivider(UiModifier modifier, float thickness, long color, Object composer, int changed,
            int defaults) {
        Composer c = UiNodes.composer(composer);
        // A null modifier is treated like the default bit; for defaults 6 the passed modifier is
        // kept while thickness becomes 1 dp and the colour comes from the theme.
        UiModifier m = (defaults & 1) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        float height = (defaults & 2) != 0 ? 1f : thickness;
        // The colour scheme is read from the composition only when the default bit is set.
        long lineColor = (defaults & 4) != 0 ? ((ColorPalette) c.consume(ThemeLocals.colorScheme)).outlineVariant : color;
        // The line is a full-width spacer of the given height painted with a plain rectangle.
        UiLayouts.spacer(UiModifiers.background(UiModifiers.height(UiModifiers.fillMaxWidth(m, 1f), height), lineColor,
                Shapes.RECTANGLE), c);
    }

    /** stringResource(id) under the name some screens use (screens). */
    public static String loadString(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }

    /**
     * Shows the route on top of navGraph's back stack: its content from the entry provider, in a
     * group keyed by the route, so each route keeps its own remembered state. Restartable (as
     * {@code new DiagramRenderer(8, navGraph)} does). (diag5)
     */
    public static void appRoutes(NavGraph navGraph, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1392734006);
        // The body runs when the low two bits of changed are not 2; otherwise the previous output
        // is kept by skipping to the group end.
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object route = navGraph.currentRoute();
            if (route != null) {
                // Keying by the route's hash gives each route its own group, so switching routes
                // drops the old route's remembered state instead of handing it to the next.
                c.startReplaceGroup(java.util.Objects.hashCode(route));
                // The entry provider maps the route to a composable, called with this composer and
                // no change flags.
                FnCalls.call(navGraph.entryProvider.invoke(route), c, 0);
                c.end(false);
            }
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            // When the composer returns a scope, it is given a lambda that reruns this function
            // with the same graph and changed with bit 0 set, passed through ChangedFlags.update.
            scope.updateScope(new FileRenderer.Restart(c2 -> appRoutes(navGraph, c2, ChangedFlags.update(changed | 1))));
        }
    }

    /** The modifier with its composed elements made in this composition (materializeModifier) (s11). */
    public static Modifier materialize(Composer composer, UiModifier modifier) {
        return UiNodes.materialize(composer, modifier);
    }

    /** A title bar's leading icon: the back glyph (as {@link CommonUi#backButton} draws it), described 返回 (s11). */
    public static final kotlin.jvm.functions.Function2<Object, Object, Object> LEADING_ICON = (composer, changed) -> {
        // Not merged with descendants; the semantics block sets a content description, and the
        // glyph is drawn at 28 sp on one line.
        UiText.materialText("\u2039", UiModifiers.semantics(ModifierCompanion.INSTANCE, false,
                (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) conf -> {
                    conf.setContentDescription("\u8fd4\u56de");
                    return kotlin.Unit.INSTANCE;
                }), ColorOps.Unspecified, TextUnit.sp(28f), null, null, 0L, null, 0L, 1, true, 1, 1, null, null, composer, 0);
        return kotlin.Unit.INSTANCE;
    };

    /** A title bar's trailing icon: the close drawable (described normal_close) (s11). */
    public static final ComposableFunction TRAILING_ICON = new ResourceIcon(R.drawable.ic_close, R.string.normal_close);

    /**
     * A one-line label in {@code color} at the start of a box with {@code modifier} (vertically
     * centred); changed: the compiled call's flags (s11).
     */
    public static void labelText(String text, int changed, long color, Object composer, UiModifier modifier) {
        // The box aligns its content at CenterStart; begin and end must pair around the text so it
        // becomes the box's child.
        UiNodes.begin(composer, LayoutPolicies.box(AlignmentValues.CenterStart, false), modifier);
        UiText.materialText(text, null, color, 0L, null, null, 0L, null, 0L, 1, true, 1, 1, null, null, composer, 0);
        UiNodes.end(composer);
    }
}
