/*
 * Groups unrelated static helpers for serialization, snapshot state and composition. The
 * composable helpers use the composer's remembered slots: each empty rememberedValue read is
 * followed by updateRememberedValue, so a value is created once and read back on later
 * recompositions in the same call order. The back handler registers a platform callback inside a
 * disposable effect and removes it when the effect is disposed or its keys change.
 */
package unnamed;

import java.util.Set;

/**
 * Static helpers of several areas; y is the set of a descriptor's element names (kotlinx
 * cachedSerialNames).
 */
public final class kt0 {

    private kt0() {
    }

    public static Set y(TreeNode2 descriptor) {
        return DescriptorFormat.elementNameSet(descriptor);
    }

    /** The lock map states read their record under (compose). */
    public static final Object t = SnapshotState.LOCK;

    /** Throws: the operation is not supported by this collection (compose). */
    public static void V() {
        throw new UnsupportedOperationException("Operation is not supported for this collection");
    }

    /**
     * BackHandler(enabled, onBack): while in the composition (and enabled), the activity's back
     * presses run onBack. Mask bit 1: enabled absent (true). (grab2)
     */
    public static void a(boolean enabled, am1 onBack, nn1 composer, int changed, int mask) {
        Composer c = (Composer) composer;
        // Bit 1 makes the handler enabled by default: mask 1 with enabled false still yields
        // active true.
        boolean active = (mask & 1) != 0 || enabled;
        c.startReplaceGroup(-361453782);
        // The context is read during composition and also passed as an effect key, so a different
        // context reruns the effect.
        Object context = c.consume(CompositionLocals.LocalContext);
        DisposableEffectJob.disposableEffect(c, new kotlin.jvm.functions.Function1<Object, Object>() {
            @Override
            public Object invoke(Object scope) {
                // Outside a HostActivity no callback is registered, and disposal does nothing.
                if (!(context instanceof HostActivity)) {
                    return new kotlin.jvm.functions.Function0<Object>() {
                        @Override
                        public Object invoke() {
                            return kotlin.Unit.INSTANCE;
                        }
                    };
                }
                // The enabled flag is fixed when the callback is built. Because active is also an
                // effect key, a change of enabled disposes this callback and registers a new one.
                BackCallback callback = new BackCallback(active) {
                    @Override
                    public void handleOnBackPressed() {
                        onBack.a();
                    }
                };
                ((HostActivity) context).getOnBackPressedDispatcher().addCallback(callback);
                return new kotlin.jvm.functions.Function0<Object>() {
                    @Override
                    public Object invoke() {
                        // Removing the callback on dispose keeps back presses from reaching an
                        // onBack that has left the composition.
                        callback.remove();
                        return kotlin.Unit.INSTANCE;
                    }
                };
            }
        }, active, onBack, context);
        c.endReplaceGroup();
    }

    /** The class of a type (its KClass classifier), for the serializer lookup. (uh2) */
    public static kotlin.reflect.KClass O(n82 type) {
        // The cast fails with ClassCastException when the classifier is not a KClass, for example
        // a type parameter.
        return (kotlin.reflect.KClass) type.getClassifier();
    }

    /**
     * A state tracking {@code calculation} (a 0-argument function), remembered here: its value is
     * the calculation's result, recomputed when the states it reads change (derivedStateOf). (uh2)
     */
    public static Object R(am1 calculation, Object composer, int changed) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        // The derived state is created only when the slot is empty. Later calls return the stored
        // state, and their calculation argument is not used.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = StateFactory.derivedStateOf(calculation);
            c.updateRememberedValue(remembered);
        }
        return remembered;
    }

    /**
     * scopeHost's helper for when only the spec scope (t75.a) is present: it provides the update
     * scope (t75.b, a state tracking a remembered holder) around the content, in a box with the
     * modifier. (uh2)
     */
    public static void u(j53 modifier, dg0 content, Object composer, int changed) {
        Composer c = (Composer) composer;
        Object holder = c.rememberedValue();
        if (holder == ComposerEmpty.EMPTY) {
            // The holder and the update lambda occupy two consecutive remembered slots, so their
            // order must stay the same between compositions.
            holder = new vk3(null, zr0.v);
            c.updateRememberedValue(holder);
        }
        Object onUpdate = c.rememberedValue();
        if (onUpdate == ComposerEmpty.EMPTY) {
            onUpdate = new yf(holder, 22);
            c.updateRememberedValue(onUpdate);
        }
        // The derived state runs the remembered yf instance built over the holder, not the holder
        // itself.
        Object tracked = R((am1) onUpdate, composer, 2);
        // Everything composed inside this lambda sees the tracked state under t75.b.
        nb4.j(new Object[] {t75.b.provides(tracked)}, new pm1() {
            @Override
            public Object m(Object c, Object ch) {
                // propagateMinConstraints is true, so the box passes its minimum size on to the
                // content.
                UiLayouts.box(modifier, AlignmentValues.TopStart, true, new qm1() {
                    @Override
                    public Object c(Object scope, Object c2, Object ch2) {
                        // The content is invoked with the inner composer and changed 0; the box
                        // scope is not passed to it.
                        return content.m(c2, 0);
                    }
                }, c);
                return kotlin.Unit.INSTANCE;
            }
        }, composer, 56);
    }
}
