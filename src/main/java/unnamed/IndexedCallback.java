/*
 * Callbacks handed out by SavedStateHolder, dispatched on kind. Kind 21 saves through the holder's
 * controller into a new Bundle on each call. Kind 23 registers a one-shot lifecycle observer and
 * returns Unit.
 */
package unnamed;

import android.os.Bundle;

/**
 * The SavedStateHolder's callbacks by kind: 21 = its saveable value (the registry's state saved
 * into a Bundle), 23 = the registry's attach step (a Recreator-like lifecycle observer).
 */
public final class IndexedCallback implements Provider {
    public final int kind;
    public final SavedStateHolder holder;

    public IndexedCallback(int kind, SavedStateHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21: {
                Bundle out = new Bundle();
                holder.getSavedStateRegistry();
                holder.controller.performSave(out);
                return out;
            }
            case 23: {
                // Like savedstate's Recreator: once the owner is created, the restart steps saved
                // for this registry are taken out of the restored state (no step applies to a
                // holder that keeps no view models).
                m12 lifecycle = holder.getLifecycle();
                lifecycle.j(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(Object source, LifecycleEvent event) {
                        if (event == LifecycleEvent.ON_CREATE) {
                            // The observer removes itself first, so it acts only on the first
                            // ON_CREATE and receives no later events.
                            lifecycle.removeObserver(this);
                            // Consuming the key removes the saved restart steps from the registry,
                            // so a later read for that key finds nothing.
                            holder.getSavedStateRegistry().consumeRestoredStateForKey(p61.RecreationSteps.KEY);
                        }
                    }
                });
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Kinds other than 21 and 23 fail when invoked, not when constructed.
                throw new IllegalStateException("IndexedCallback kind " + kind);
        }
    }
}
