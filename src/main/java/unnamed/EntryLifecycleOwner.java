/*
 * Gives a composition its own lifecycle that tracks a parent's. remember finds or creates the
 * owner for the current LocalLifecycleOwner. onRemembered subscribes it to the parent's registry,
 * and every parent event then calls sync, which moves the own registry to the lower of the
 * parent's state and maxState. onForgotten unsubscribes and destroys it. Once DESTROYED, sync
 * returns at once, so the owner never comes back.
 */
package unnamed;

/**
 * A child lifecycle owner (lifecycle-runtime-compose's rememberLifecycleOwner): its lifecycle
 * follows the parent's state but goes no higher than {@link #maxState}; it ends DESTROYED when it
 * leaves the composition. Its saved-state registry is the parent's.
 */
public final class EntryLifecycleOwner implements rg4, androidx.compose.runtime.RememberObserver, LifecycleEventObserver, LifecycleHolder {
    /**
     * The owner's own registry, created with this as its owner.
     */
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final Object parent;
    public zl2 maxState;

    public EntryLifecycleOwner(Object parent, zl2 maxState) {
        this.parent = parent;
        this.maxState = maxState;
    }

    private LifecycleRegistry parentLifecycle() {
        // Accepts a parent that is an rg4 or a bare LifecycleRegistry. Anything else, null
        // included, counts as no parent, and sync then follows maxState alone.
        return parent instanceof rg4 ? ((rg4) parent).I() : parent instanceof LifecycleRegistry ? (LifecycleRegistry) parent : null;
    }

    /** Moves to min(parent's state, maxState) (maxState alone without a parent). */
    public void sync() {
        if (lifecycle.currentState() == zl2.DESTROYED) {
            return;
        }
        LifecycleRegistry p = parentLifecycle();
        // Takes whichever of the two states compares lower, so the owner never goes above maxState
        // nor ahead of its parent.
        zl2 target = p == null || p.currentState().compareTo(maxState) > 0 ? maxState : p.currentState();
        // Once the owner has left INITIALIZED it may not return there, so an INITIALIZED target is
        // raised to CREATED.
        if (target == zl2.INITIALIZED && lifecycle.currentState() != zl2.INITIALIZED) {
            target = zl2.CREATED;
        }
        lifecycle.moveTo(target);
    }

    @Override
    public LifecycleRegistry I() {
        return lifecycle;
    }

    /** The lifecycle (LifecycleHolder's name; dr3a). */
    @Override
    public Object getLifecycle() {
        return lifecycle;
    }

    @Override
    public SavedStateRegistry z() {
        return parent instanceof rg4 ? ((rg4) parent).z() : null;
    }

    @Override
    public void onStateChanged(Object source, LifecycleEvent event) {
        sync();
    }

    @Override
    public void onRemembered() {
        LifecycleRegistry p = parentLifecycle();
        if (p != null) {
            // Subscribing before the first sync means every later parent event keeps the state in
            // line.
            p.addObserver(this);
        }
        sync();
    }

    @Override
    public void onForgotten() {
        LifecycleRegistry p = parentLifecycle();
        if (p != null) {
            p.removeObserver(this);
        }
        // An owner that never left INITIALIZED is not moved to DESTROYED.
        if (lifecycle.currentState() != zl2.INITIALIZED) {
            lifecycle.moveTo(zl2.DESTROYED);
        }
    }

    @Override
    public void onAbandoned() {
    }

    /**
     * The owner remembered at this point of the composition, under the current LocalLifecycleOwner,
     * capped at maxState (a {@link zl2}).
     */
    public static EntryLifecycleOwner remember(Object maxState, Object composer) {
        Composer c = UiNodes.composer(composer);
        Object parent = c.consume(CompositionLocals.LocalLifecycleOwner);
        Object remembered = c.rememberedValue();
        // The remembered slot is reused only while it holds an owner for the same parent object; a
        // different LocalLifecycleOwner gets a fresh owner.
        if (!(remembered instanceof EntryLifecycleOwner) || ((EntryLifecycleOwner) remembered).parent != parent) {
            remembered = new EntryLifecycleOwner(parent, (zl2) maxState);
            c.updateRememberedValue(remembered);
        }
        EntryLifecycleOwner owner = (EntryLifecycleOwner) remembered;
        // A changed cap on a reused owner takes effect at once through sync rather than at the
        // next parent event.
        if (owner.maxState != maxState) {
            owner.maxState = (zl2) maxState;
            owner.sync();
        }
        return owner;
    }
}
