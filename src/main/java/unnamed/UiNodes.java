/*
 * Emits layout nodes through a Composer. begin() reads the key hash, composition locals and
 * materialised modifier, opens a reusable node group, and creates or reuses the node. It then
 * feeds each property through the set/update helpers, which compare against the slot's remembered
 * value and apply the setter only on insert or change. Callers must pair begin with end, emitting
 * any children in between; leaf and node do this pairing themselves.
 */
package unnamed;

/**
 * Emits layout nodes from toolkit composables (Compose's Layout / ReusableComposeNode): starts a
 * node group, creates or reuses the node, sets measure policy, composition locals, key hash and
 * modifier the way Compose's Updater.set does, runs the content, ends the group.
 */
public final class UiNodes {
    private UiNodes() {
    }

    /** The composer object behind any of the composer's names. */
    public static Composer composer(Object composer) {
        // Any non-Composer argument throws ClassCastException here.
        return (Composer) composer;
    }

    /** Compose's Updater.set: applies {@code setter} when inserting or when the value changed. */
    public static void set(Object composer, Object setter, Object value) {
        Composer c = composer(composer);
        // Applies when inserting or when the new value differs from the remembered one. An equal
        // value on recomposition does nothing.
        if (c.inserting || !java.util.Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    /** Compose's Updater.update: applies {@code setter} when the value changed (not on insert alone). */
    public static void update(Object composer, Object setter, Object value) {
        Composer c = composer(composer);
        // inserting is read before the remembered value is updated. On insert the value is stored
        // but the setter is not applied.
        boolean inserting = c.inserting;
        if (inserting || !java.util.Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            if (!inserting) {
                c.apply(value, setter);
            }
        }
    }

    /** Compose's Updater.set for the composite key hash (an int). */
    public static void setKeyHash(Object composer, int hash, Object setter) {
        Composer c = composer(composer);
        // The int is boxed to Integer before the comparison, so it only matches a remembered value
        // stored the same way.
        if (c.inserting || !java.util.Objects.equals(c.rememberedValue(), hash)) {
            c.updateRememberedValue(hash);
            c.apply(hash, setter);
        }
    }

    /** Compose's Updater.reconcile: runs {@code block} on the node in every pass. */
    public static void reconcile(Object composer, Object block) {
        // Applies on every call, with Unit as the value and no change check.
        composer(composer).apply(kotlin.Unit.INSTANCE, block);
    }

    /** Compose's Updater.init: runs {@code block} on the node when it is created. */
    public static void init(Object composer, Object block) {
        Composer c = composer(composer);
        if (c.inserting) {
            c.apply(kotlin.Unit.INSTANCE, block);
        }
    }

    /** Materialises composed modifiers of {@code modifier} in this composition (Compose's materializeModifier). */
    public static Modifier materialize(Object composer, UiModifier modifier) {
        return ComposedModifier.materialize(composer(composer), modifier);
    }

    /** Starts a layout node with the given policy and modifier; the caller emits children, then {@link #end}. */
    public static void begin(Object composer, MeasurePolicy policy, UiModifier modifier) {
        Composer c = composer(composer);
        // The long compound key hash is folded to an int.
        int hash = Long.hashCode(c.compoundKeyHash);
        CompositionLocalMap locals = c.currentLocalMap();
        // The hash, locals and modifier are all read before the node group starts.
        Modifier materialized = materialize(c, modifier);
        c.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (c.inserting) {
            c.createNode(ComposeUiNodeCompanion.Constructor);
        } else {
            c.useNode();
        }
        set(c, ComposeUiNodeCompanion.SetMeasurePolicy, policy);
        set(c, ComposeUiNodeCompanion.SetResolvedCompositionLocals, locals);
        // Each set call reads and updates the next remembered slot. This order of policy, locals,
        // key hash and modifier must stay the same on every pass, or values would be compared
        // against the wrong slot.
        setKeyHash(c, hash, ComposeUiNodeCompanion.SetCompositeKeyHash);
        reconcile(c, ComposeUiNodeCompanion.UpdateNode);
        set(c, ComposeUiNodeCompanion.SetModifier, materialized);
    }

    public static void end(Object composer) {
        composer(composer).endNode();
    }

    /** A layout node without children. */
    public static void leaf(Object composer, MeasurePolicy policy, UiModifier modifier) {
        begin(composer, policy, modifier);
        end(composer);
    }

    /** A layout node whose children {@code content} (a composable function (composer, changed), may be null) emits. */
    public static void node(Object composer, MeasurePolicy policy, UiModifier modifier, Object content) {
        begin(composer, policy, modifier);
        if (content != null) {
            // A null content emits no children. Otherwise content is called with the composer and
            // a changed mask of 0.
            FnCalls.call(content, composer, 0);
        }
        end(composer);
    }

    /** A layout node whose content gets a scope first: {@code content}(scope, composer, changed). */
    public static void node(Object composer, MeasurePolicy policy, UiModifier modifier, Object scope, Object content) {
        begin(composer, policy, modifier);
        if (content != null) {
            // The scope is passed ahead of the composer, again with a changed mask of 0.
            FnCalls.call(content, scope, composer, 0);
        }
        end(composer);
    }
}
