/*
 * A static holder of unrelated forwarders and small helpers. Several names reach
 * ComposeUtilsKt.set, ComposeUtilsKt.applyUpdate or Updaters.setCompositeKeyHash, and several
 * reach AppText.text. The rest clamp numbers, build ranges, or append values to a builder. Members
 * with the same target behave the same whatever their name. The protected constructor allows
 * subclassing but not direct instances.
 */
package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public class NumberUtil {

    /** The value of a semantics property, or null when config has none (Compose's getOrNull) (s4b). */
    public static Object getValueOrNull(lm4 config, Object key) {
        return config.a.g(key);
    }

    /** Protected (not private): StringIndentKt extends this holder (lib). */
    protected NumberUtil() {
    }

    /** Sets value on the current node through setter when inserting or when it changed (Updater.set) (compose). */
    public static void C(Object setter, Object composer, Object value) {
        // C, set, update and applySetter are one call under four names, each taking setter,
        // composer and value in that order.
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when it changed (Updater.set) (compose). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when it changed (Updater.set) (compose). */
    public static void update(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when it changed (Updater.set) (compose). */
    public static void applySetter(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the key hash on the current node through setter when it changed (compose). */
    public static void setInt(Object composer, int hash, Object setter) {
        // Callers pass the composer first, but set receives the setter first, with the int hash
        // boxed as the value.
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile) (compose). */
    public static void initialize(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** {@code value} limited to {@code min}..{@code max} (Kotlin's coerceIn for ints). */
    public static int coerceInInt(int value, int min, int max) {
        // An empty range, with min above max, throws before any clamping; e.g. coerceInInt(15, 0,
        // 10) gives 10 and coerceInInt(-3, 0, 10) gives 0.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static double clamp(double value, double min, double max) {
        // A value below min gives min, otherwise the smaller of value and max; e.g. clamp(12.5, 0,
        // 10) gives 10.
        return value < min ? min : Math.min(value, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float coerceIn(Float value, float min, float max) {
        // Unboxes value first, so a null value throws NullPointerException.
        return coerceIn(value.floatValue(), min, max);
    }

    public static float coerceInFloat(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double coerceInDouble(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The ints from until to, iterated by an IntRangeIterator (DiagramFactory reads its iterator as one). */
    public static Iterable<Integer> range(int from, int to) {
        return ComposeUiUtilsKt.range(from, to);
    }

    /** The ints from until to (Kotlin's from until to) as an IntSpan. */
    public static IntSpan until(int from, int to) {
        // The end is stored as to minus one, so until(0, 3) builds IntSpan(0, 2) and until(3, 3)
        // builds IntSpan(3, 2).
        return new IntSpan(from, to - 1);
    }

    /** The range [start, end) (Kotlin's start until end). */
    public static TextRange rangeOf(int start, int end) {
        // rangeOf and rangeUntil both pass their bounds to TextRange without adjustment, unlike
        // until, which subtracts one.
        return new TextRange(start, end);
    }

    /** The range [start, end) (Kotlin's start until end). */
    public static TextRange rangeUntil(int start, int end) {
        return new TextRange(start, end);
    }

    /** The app's body text (screens): see {@link AppText#text}. */
    public static void Text(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        // Text, b and text are identical forwarders, and all nineteen arguments keep
        // AppText.text's order.
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }

    /** The app's body text (screens): see {@link AppText#text}. */
    public static void b(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }

    /** The app's body text (scr): see {@link AppText#text}. */
    public static void text(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }

    /** Updater.set of the node's composite key hash (setCompositeKeyHash). (scr) */
    public static void updateKeyHash(Object composer, Object hash, Object setter) {
        // updateKeyHash and w pass the hash as an Object to Updaters.setCompositeKeyHash, whereas
        // setInt uses ComposeUtilsKt.set directly.
        Updaters.setCompositeKeyHash(composer, hash, setter);
    }

    /** Updater.reconcile of the node's init block (applyUpdate). (scr) */
    public static void initNode(Object block, Object composer) {
        // initNode and z run the block through the same applyUpdate call as initialize.
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** Updater.set of the node's composite key hash (setCompositeKeyHash). (app) */
    public static void w(Object composer, Object hash, Object setter) {
        Updaters.setCompositeKeyHash(composer, hash, setter);
    }

    /** Updater.reconcile: runs block on the current node every pass (applyUpdate). (app) */
    public static void z(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /**
     * A choice list's row (scr): title, title colour (0: the style's), modifier, accent colour,
     * subtitle, trailing text, trailing content, arrow, divider, vertical and horizontal padding,
     * onClick; see {@link AppWidgets#settingsRow} (given values are used as given).
     */
    public static void ListRow(String title, long titleColor, UiModifier modifier, long accentColor, String subtitle, String trailingText,
            Object trailingContent, boolean showArrow, boolean showDivider, float verticalPadding, float horizontalPadding, Object onClick,
            Object composer, int changed, int changed1, int mask) {
        // Forwards the eleven row values and the composer in their declared order, followed by a
        // final 0, to settingsRow.
        AppWidgets.settingsRow(title, titleColor, modifier, accentColor, subtitle, trailingText, trailingContent, showArrow, showDivider,
                verticalPadding, horizontalPadding, onClick, composer, 0);
    }

    /** Kotlin's appendElement: element through transform (a 1-arg function) when given, else as text. (ui2) */
    public static void appendValue(StringBuilder builder, Object element, Object transform) {
        if (transform != null) {
            // The transform's result must be a CharSequence or null, or the cast throws
            // ClassCastException.
            builder.append((CharSequence) FnCalls.call(transform, element));
        } else if (element == null || element instanceof CharSequence) {
            // A null element reaches StringBuilder.append as a null CharSequence, which appends
            // the four characters null.
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            // A Character is appended as a single char value.
            builder.append(((Character) element).charValue());
        } else {
            // Any other object goes through StringBuilder.append(Object), so its String.valueOf
            // text is appended.
            builder.append(element);
        }
    }
}
