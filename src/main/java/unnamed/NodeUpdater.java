/*
 * Groups static forwarders to ComposeUtilsKt and AppText, with no instance state, and every member
 * passes its arguments straight through. The set-style members all reach ComposeUtilsKt.set with
 * the setter first, while the block runners reach ComposeUtilsKt.applyUpdate. text hands all
 * nineteen parameters to AppText.text unchanged.
 */
package unnamed;

/**
 * Node updaters (Compose's Updater) and other helpers; owners add the members their files
 * call. Also the name BodyLambda gives a node setter (LayoutNodeSetter implements it), hence an
 * interface of static members.
 */
public interface NodeUpdater {

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void setCompositeKeyHash(Object composer, int hash, Object setter) {
        // The int hash is boxed and goes into the same set call used for ordinary values, so it
        // follows the same insert-or-changed rule.
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void setKeyHash(Object composer, int hash, Object setter) {
        // Identical in effect to setCompositeKeyHash, down to the argument reordering.
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void apply(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void update(Object block, Object composer) {
        // Makes the same call as apply under a second name.
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** The app's body text (screens): see {@link AppText#text}. (claw) */
    public static void text(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        // Argument order matches AppText.text exactly, including the composer and the three flag
        // ints.
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }
}
