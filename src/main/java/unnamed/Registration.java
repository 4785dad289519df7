/*
 * A lifecycle observer that switches on kind, and only kind 0 is handled. That case casts first to
 * DeferredValue and second to HostActivity and acts only on ON_CREATE with API 33 or later,
 * ignoring every other event. Any other kind throws IllegalStateException whenever an event
 * arrives.
 */
package unnamed;

import android.os.Build;

/**
 * Lifecycle observers by kind. 0: when the activity is created, hands its window's back dispatcher
 * (Android 13+) to the activity's back dispatcher.
 */
public final class Registration implements LifecycleEventObserver {
    public final int kind;
    public final Object first;
    public final Object second;

    public Registration(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onStateChanged(Object source, LifecycleEvent event) {
        switch (kind) {
            case 0:
                if (event == LifecycleEvent.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    ((DeferredValue) first).setOnBackInvokedDispatcher(((HostActivity) second).getOnBackInvokedDispatcher());
                }
                return;
            default:
                throw new IllegalStateException("Registration kind " + kind);
        }
    }
}
