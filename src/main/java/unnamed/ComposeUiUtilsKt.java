/*
 * Gathers static helpers for emitting screens: several names for the same ComposeUtilsKt node
 * updaters, coercion and range helpers, adapters that move a compiled caller's defaults bitmask
 * onto AppText or AppWidgets, and a remembered text measurer. The adapters must move bits because
 * the callers' compiled signatures carry extra parameters, so the same bit means a different
 * parameter on each side.
 */
package unnamed;

/**
 * Grab-bag (Java); owners add the members their files call. Runtime (compose): node updaters.
 */
public final class ComposeUiUtilsKt {
    private ComposeUiUtilsKt() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void applySetter(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void update(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void applyKeyHash(Object composer, int hash, Object setter) {
        // Same operation as set, with composer and hash first and the setter last; the int is
        // boxed before the comparison.
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void applyCheck(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void updateKeyHash(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void init(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    public static float coerceInFloat(float value, float min, float max) {
        // No check that min is at most max: with min above max a value below min gives min and any
        // other gives max; NaN stays NaN since Math.min returns it; coerceInFloat(5, 0, 3) gives
        // 3.
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceInInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The ints start until end (Kotlin's start until end, an IntRange); its iterator is an IntRangeIterator. */
    public static Iterable<Integer> range(int start, int end) {
        // Each iterator() call makes a fresh iterator, so the range can be looped more than once;
        // end - 1 is the inclusive last value, so range(2, 5) ends at 4.
        return () -> new IntRangeIterator(start, end - 1, 1);
    }

    /** The range [start, end) (Kotlin's start until end). */
    public static TextRange rangeOf(int start, int end) {
        return new TextRange(start, end);
    }

    /** The app's body text (screens): see {@link AppText#text}. */
    public static void Text(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }

    /**
     * The app's settings row (screens): see {@link AppWidgets#settingsRow}. The compiled function has
     * two parameters more before the subtitle, so its defaults bits 6 to 13 (subtitle ... onClick)
     * are settingsRow's bits 4 to 11.
     */
    public static void SettingsRow(String title, long titleColor, UiModifier modifier, long accentColor, String subtitle, String trailingText,
            Object trailingContent, boolean showArrow, boolean showDivider, float verticalPadding, float horizontalPadding, Object onClick,
            Object composer, int changed, int changed1, int defaults) {
        // The mask keeps bits 0 to 3 and moves bits 6 to 13 down two, dropping bits 4 and 5:
        // defaults 0x41 (title and subtitle) becomes 0x11.
        AppWidgets.settingsRow(title, titleColor, modifier, accentColor, subtitle, trailingText, trailingContent, showArrow, showDivider,
                verticalPadding, horizontalPadding, onClick, composer, (defaults & 0xF) | ((defaults >> 2) & 0xFF0));
    }

    /**
     * The app's body text under the name the login and about labels call it by (screens): see {@link AppText#text}.
     * The compiled function under this name has three parameters more after color (not passed here), so its
     * defaults bits 8 and up are AppText's bits 5 and up (the agreement links' click is bit 17, AppText's 14).
     */
    public static void ClickableLabel(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object onClick, Object composer, int changed, int changed1, int defaults) {
        // Bits 0 to 4 stay, bits 5 to 7 are dropped and the rest move down three: defaults 0x101
        // becomes 0x21, bit 8 landing on bit 5.
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, onTextLayout, onClick, composer, changed, changed1, (defaults & 0x1F) | ((defaults >> 3) & ~0x1F));
    }

    /** Updater.set for the composite key hash (screens). */
    public static void updateHash(Object composer, int hash, Object setter) {
        // Unlike the updaters above, this one routes through UiNodes rather than ComposeUtilsKt.
        UiNodes.setKeyHash(composer, hash, setter);
    }

    /** Updater.init: runs block on the node when it is created (screens). */
    public static void initialize(Object block, Object composer) {
        // UiNodes.init takes the composer first, so the arguments swap here.
        UiNodes.init(composer, block);
    }

    /**
     * rememberTextMeasurer as ComposeUtilKt.TextLabel calls it: a text measurer (InsetsState) for the
     * composition's density and layout direction, remembered while they stay the same. The style
     * argument is the caller's; measuring takes the style per call.
     */
    public static InsetsState rememberTextMeasurer(Object style, Object composer, int changed) {
        Composer c = (Composer) composer;
        Object density = c.consume(CompositionLocals.LocalDensity);
        Object direction = c.consume(CompositionLocals.LocalLayoutDirection);
        // The non-short-circuit | makes both changed calls run every pass, so the composer records
        // both values in its slots; with || a changed density would skip recording the direction.
        boolean invalid = c.changed(density) | c.changed(direction);
        // Read after the changed calls because the composer hands out slots in call order; on
        // first composition it is the EMPTY marker.
        Object remembered = c.rememberedValue();
        if (invalid || remembered == ComposerEmpty.EMPTY) {
            // style plays no part; a new measurer is made when density or direction changed or
            // nothing was remembered, and stored for the next pass.
            remembered = new InsetsState((ScreenDensity) density, (LayoutDirection) direction, null);
            c.updateRememberedValue(remembered);
        }
        return (InsetsState) remembered;
    }
}
