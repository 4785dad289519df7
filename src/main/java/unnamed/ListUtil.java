/*
 * Static list helpers, a shared rectangle shape and an outlined-button composable; the members are
 * independent and share no state.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** List helpers (Kotlin's CollectionsKt and friends). Grab-bag: add members by insertion. */
public final class ListUtil {
    /** The rectangle shape (Compose's RectangleShape). */
    public static final ShapeBase RECTANGLE = Shapes.RECTANGLE;

    private ListUtil() {
    }

    /** An index counted past Integer.MAX_VALUE (Kotlin's throwIndexOverflow). */
    public static void throwIndexOverflow() {
        // Always throws, so a caller uses it to stop a count that went past Integer.MAX_VALUE.
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The size of a collection, or {@code defaultSize} for other iterables (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // Example: an ArrayList of 3 gives 3 whatever the default, and an iterable that is not a
        // collection gives defaultSize.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /** A read-only list of one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The last index of the list (-1 when empty). */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * Material's OutlinedButton: a clickable row with a border (default 1 dp outline colour), a full
     * rounded shape and 24x10 dp padding, content centred (content: a composable taking the row scope).
     * Default bits: 4 enabled (true), 8 shape, 16 colors, 32 border, 128 contentPadding.
     */
    public static void outlinedButton(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            BorderSpec border, PaddingValues contentPadding, Object content, Object composer, int changed, int defaults) {
        Composer c = UiNodes.composer(composer);
        // The group opened here is closed by endReplaceGroup at the end, and no path in between
        // returns early.
        c.startReplaceGroup(-2007714429);
        if ((defaults & 4) != 0) {
            enabled = true;
        }
        // The shape argument is used only when bit 8 is clear and the shape is non-null; otherwise
        // the circle applies, and the chosen shape is used for both the clip and the border.
        Object buttonShape = (defaults & 8) != 0 || shape == null ? Shapes.CIRCLE : shape;
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        m = UiModifiers.clip(m, buttonShape);
        // An explicit border wins; without one, bit 32 adds a 1-unit border in the theme's outline
        // colour, and with bit 32 clear there is no border.
        if (border != null) {
            m = UiModifiers.border(m, border.width, border.brush.brush, buttonShape);
        } else if ((defaults & 32) != 0) {
            m = UiModifiers.border(m, 1f, ((ColorPalette) c.consume(ThemeLocals.colorScheme)).outline, buttonShape);
        }
        m = UiModifiers.clickable(m, enabled, null, null, onClick);
        // Modifiers apply in chain order, so the 58 by 40 minimum includes the padding added after
        // it.
        m = UiModifiers.defaultMinSize(m, 58f, 40f);
        m = contentPadding != null ? UiModifiers.padding(m, contentPadding) : UiModifiers.padding(m, 24f, 10f);
        UiNodes.begin(c, LayoutPolicies.row(ArrangementSpec.Center, AlignmentValues.CenterVertically), m);
        // The content is composed inside the row begun above, so begin and end must stay paired
        // around this call.
        FnCalls.call(content, LayoutScopeImpl.ROW_SCOPE, c, 6);
        UiNodes.end(c);
        c.endReplaceGroup();
    }
}
