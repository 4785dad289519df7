/*
 * Holds a factory that builds a modifier during composition, and expands such factories inside a
 * modifier chain. materialize first scans the chain and returns it unchanged when no element is
 * composed; otherwise it rebuilds the chain in order.
 */
package unnamed;

import java.util.List;

/**
 * A modifier made in composition (Compose's ComposedModifier, Modifier.composed { }): its factory
 * (a function (modifier, composer, changed) -> modifier) runs when a layout node's modifier is
 * materialised, in a group of the composition, so it may remember state.
 */
public class ComposedModifier extends ComposedElement implements Modifier {
    public final Object inspectorInfo;
    /**
     * This field hides the superclass's TriFunction field of the same name; materialize and
     * toString use this raw object.
     */
    public final Object factory;

    public ComposedModifier(Object inspectorInfo, Object factory) {
        super(factory);
        this.inspectorInfo = inspectorInfo;
        this.factory = factory;
    }

    /** {@code modifier} with every composed element replaced by what its factory makes (recursively). */
    public static Modifier materialize(Composer composer, UiModifier modifier) {
        if (modifier == null) {
            return ModifierCompanion.INSTANCE;
        }
        List<Object> elements = modifier.elements();
        boolean any = false;
        for (Object e : elements) {
            if (e instanceof ComposedModifier) {
                any = true;
                break;
            }
        }
        if (!any) {
            // A plain UiModifier that is not a Modifier is chained onto the empty modifier so the
            // result is always a Modifier.
            return modifier instanceof Modifier ? (Modifier) modifier : ModifierCompanion.INSTANCE.then(modifier);
        }
        Modifier result = ModifierCompanion.INSTANCE;
        for (Object e : elements) {
            if (e instanceof ComposedModifier) {
                // Each factory call gets its own replace group, so whatever the factory remembers
                // is stored there and found again at the same position on the next pass.
                composer.startReplaceGroup(0x48ae8da7);
                Object made = FnCalls.call(((ComposedModifier) e).factory, ModifierCompanion.INSTANCE, composer, 0);
                composer.endReplaceGroup();
                // The factory's result may itself contain composed elements, so it is expanded
                // again before being appended.
                result = result.then(materialize(composer, (UiModifier) made));
            } else {
                result = result.then((UiModifier) e);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "composed(" + factory + ")";
    }
}
