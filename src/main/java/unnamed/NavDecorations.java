/*
 * Builds the navigation display's content. decorate wraps each entry in the decorator chain and
 * reports entries that are gone since the previous composition, remembering the shown keys in the
 * composer slot. animatedContent puts the target scene in an aligned box.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The navigation display's entry decoration and scene content. */
public final class NavDecorations {
    private NavDecorations() {
    }

    /** The keys a decorated back stack showed last time (remembered), to tell decorators about popped entries. */
    static final class ShownKeys {
        Set<Object> keys = new LinkedHashSet<>();
    }

    /**
     * entries (NavEntryItems) with each decorator wrapped around their content (the first
     * decorator outermost). Entries that left since the last composition are told to every
     * decorator's onPop (with their key).
     */
    public static ArrayList<Object> decorate(List<?> entries, List<?> decorators, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        // On the first composition, or when the slot holds some other object, a fresh empty set is
        // stored, so nothing is reported as popped.
        if (!(remembered instanceof ShownKeys)) {
            remembered = new ShownKeys();
            c.updateRememberedValue(remembered);
        }
        ShownKeys shown = (ShownKeys) remembered;
        Set<Object> now = new LinkedHashSet<>();
        ArrayList<Object> decorated = new ArrayList<>(entries.size());
        for (Object item : entries) {
            NavEntryItem entry = (NavEntryItem) item;
            now.add(entry.key);
            NavEntryItem wrapped = entry;
            // Wrapping runs from the last decorator back to the first, so decorators [A, B] give
            // A(B(entry)), with A outermost.
            for (int i = decorators.size() - 1; i >= 0; i--) {
                EntryDecorator decorator = (EntryDecorator) decorators.get(i);
                // A fresh local is made on each turn because the lambda must capture this layer,
                // not the variable that the next turn reassigns.
                NavEntryItem inner = wrapped;
                wrapped = new NavEntryItem(entry.key, (Function3<Object, Object, Object, Object>) (key, dc, dch) -> {
                    FnCalls.call(decorator.decorate, inner, dc, 0);
                    return Unit.INSTANCE;
                });
            }
            decorated.add(wrapped);
        }
        // Keys that were shown before and are absent now count as popped: with shown {a, b, c} and
        // entries [a, b], each decorator's onPop is called with c.
        for (Object key : shown.keys) {
            if (!now.contains(key)) {
                for (Object d : decorators) {
                    Object onPop = ((EntryDecorator) d).onPop;
                    if (onPop != null) {
                        FnCalls.call(onPop, key);
                    }
                }
            }
        }
        // The keys are replaced only after the notifications, so a popped key is reported once and
        // not again on the next composition.
        shown.keys = now;
        return decorated;
    }

    /**
     * The scene transition's content (AnimatedContent): here the target scene shows at once, in a
     * box of modifier aligned by alignment; content is (scope, scene, composer, changed). The spec
     * (transitionFactory) and contentKey decide animation and identity in Compose; the stand-in
     * draws no animation.
     */
    public static void animatedContent(SceneTransition transition, UiModifier modifier, Object transitionFactory, Object alignment,
            Object contentKey, Object content, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        Object target = transition.getTargetState().getValue();
        // A null modifier becomes ModifierCompanion.INSTANCE; begin and end must stay paired
        // around the content call.
        UiNodes.begin(c, LayoutPolicies.box(alignment, false), modifier != null ? modifier : ModifierCompanion.INSTANCE);
        FnCalls.call(content, null, target, c, 0);
        UiNodes.end(c);
    }
}
