/*
 * Routes back presses to a list of BackCallbacks, newest first, and runs the fallback when no
 * callback is enabled. addCallback and removeCallback change the list, and every change calls
 * updateInvokedRegistration. On API 33+ that method keeps a single OnBackInvokedCallback
 * registered with the window exactly while some callback is enabled. The window callback simply
 * calls onBackPressed, so both back paths share one dispatch.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

/**
 * The activity's back dispatcher (activity's OnBackPressedDispatcher): a back press goes to the
 * most recently added enabled callback, or, when none is enabled, to the fallback (the activity's
 * own back: finish). On Android 13+ it registers with the window's OnBackInvokedDispatcher while
 * any callback is enabled.
 */
public final class DeferredValue {
    public final Runnable fallback;
    /**
     * Kept in insertion order, so the last enabled entry is the one that handles a press.
     */
    private final ArrayList<BackCallback> callbacks = new ArrayList<>();
    private OnBackInvokedDispatcher invokedDispatcher;
    private OnBackInvokedCallback invokedCallback;
    private boolean invokedRegistered;

    public DeferredValue(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(BackCallback callback) {
        callbacks.add(callback);
        callback.dispatcher = this;
        updateInvokedRegistration();
    }

    void removeCallback(BackCallback callback) {
        // ArrayList.remove drops only the first equal entry, so a callback added twice is still
        // present once afterwards.
        callbacks.remove(callback);
        updateInvokedRegistration();
    }

    public boolean hasEnabledCallbacks() {
        for (BackCallback c : callbacks) {
            if (c.isEnabled) {
                return true;
            }
        }
        return false;
    }

    public void onBackPressed() {
        // Walks from the end so the most recently added enabled callback handles the press. With A
        // and then B added and both enabled, only B runs.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackCallback callback = callbacks.get(i);
            if (callback.isEnabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        // With no enabled callback and no fallback, the press has no effect.
        if (fallback != null) {
            fallback.run();
        }
    }

    /** The window's back dispatcher (Android 13+), registered with while a callback is enabled. */
    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {
        invokedDispatcher = dispatcher;
        updateInvokedRegistration();
    }

    /** Call after changing a callback's isEnabled. */
    public void updateInvokedRegistration() {
        // Below API 33, or before a window dispatcher is set, nothing is registered;
        // setOnBackInvokedDispatcher runs this again once a dispatcher arrives.
        if (Build.VERSION.SDK_INT < 33 || invokedDispatcher == null) {
            return;
        }
        boolean wanted = hasEnabledCallbacks();
        // One callback instance is created and reused, so unregister receives the same object that
        // was registered.
        if (invokedCallback == null) {
            invokedCallback = this::onBackPressed;
        }
        // invokedRegistered prevents registering twice and prevents unregistering a callback that
        // was never registered.
        if (wanted && !invokedRegistered) {
            invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback);
            invokedRegistered = true;
        } else if (!wanted && invokedRegistered) {
            invokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback);
            invokedRegistered = false;
        }
    }
}
