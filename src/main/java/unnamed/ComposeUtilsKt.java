/*
 * Holds the updater core the other helper classes forward to: set compares the value with the
 * composer's remembered slot and applies it to the current node only on insertion or change, while
 * applyUpdate applies its block on every pass. Also wraps Kotlin's until and AppText.
 */
package unnamed;

import java.util.Objects;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Grab-bag. Runtime (compose): the node updaters used while emitting a layout node (Compose's
 * Updater.set / update / reconcile) and `until`. Owners add the members their files call.
 */
public final class ComposeUtilsKt {
    private ComposeUtilsKt() {
    }

    /** Sets value on the current node through setter when inserting or when value changed. */
    public static void set(Object setter, Object composer, Object value) {
        Composer c = (Composer) composer;
        // On insertion the value is always applied, since the node is new; otherwise
        // Objects.equals lets equal but distinct values skip the setter.
        if (c.inserting || !Objects.equals(c.rememberedValue(), value)) {
            // Stored before applying so the next pass compares against this value.
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    /** Sets the compound key hash on the current node (through setter) when it changed. */
    public static void updateHash(Object composer, int hash, Object setter) {
        set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void applyUpdate(Object block, Object composer) {
        ((Composer) composer).apply(kotlin.Unit.INSTANCE, block);
    }

    /** from until to (an empty range when to is Int.MIN_VALUE). */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** The app's body text (screens): see {@link AppText#text}. */
    public static void styledText(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }
}
