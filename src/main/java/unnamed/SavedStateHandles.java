/*
 * Works in steps. enableSavedStateHandles registers the handles provider on the owner's registry
 * while the owner is still being created. Later, createSavedStateHandle requires both owners and
 * the view-model key in the extras. It finds that provider and the per-store view model of
 * handles. It makes a handle once per key from the provider's restored bundle and the default
 * arguments, and returns the kept handle on later calls with the same key.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

/**
 * SavedStateHandle support for the view-model path (lifecycle's SavedStateHandleSupport): the
 * creation-parameter keys an owner supplies, the provider an owner enables at creation, and the
 * handle made for each view model from its owner's restored state.
 */
public final class SavedStateHandles {
    public static final ExtrasKey SAVED_STATE_REGISTRY_OWNER_KEY = new ExtrasKey("androidx.lifecycle.SavedStateHandleSupport.SavedStateRegistryOwnerKey");
    public static final ExtrasKey VIEW_MODEL_STORE_OWNER_KEY = new ExtrasKey("androidx.lifecycle.SavedStateHandleSupport.ViewModelStoreOwnerKey");
    public static final ExtrasKey DEFAULT_ARGS_KEY = new ExtrasKey("androidx.lifecycle.SavedStateHandleSupport.DefaultArgsKey");
    public static final ExtrasKey APPLICATION_KEY = new ExtrasKey("androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.ApplicationKey");
    /** The key the handles view model (mg4) is stored under in its owner's store. */
    public static final String HANDLES_VIEW_MODEL_KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    private SavedStateHandles() {
    }

    /** Registers the owner's SavedStateHandles provider; call while the owner is being created. */
    public static void enableSavedStateHandles(rg4 owner) {
        zl2 state = owner.I().getCurrentState();
        // Only an owner whose state is INITIALIZED or CREATED passes; any later state throws with
        // the message "Failed requirement.".
        if (state != zl2.INITIALIZED && state != zl2.CREATED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        SavedStateRegistry registry = owner.z();
        // Registers at most once per registry: X() looks under the same key that e0 uses, so an
        // existing provider means nothing is added and e0 is not asked to throw on a duplicate
        // key.
        if (registry.X() == null) {
            lg4 provider = new lg4(registry, (wq5) owner);
            registry.e0(SavedStateRegistry.HANDLES_PROVIDER_KEY, provider);
            owner.I().addObserver(new p74(4, provider));
        }
    }

    /** The view model holding the owner's handles by view-model key. */
    public static mg4 handlesViewModel(wq5 owner) {
        ViewModelStore store = owner.getViewModelStore();
        ViewModel existing = store.get(HANDLES_VIEW_MODEL_KEY);
        // The stored view model is reused when it is an mg4; otherwise a new InitializedViewModel
        // is put under the key in its place.
        if (existing instanceof mg4) {
            return (mg4) existing;
        }
        mg4 created = new InitializedViewModel();
        store.put(HANDLES_VIEW_MODEL_KEY, created);
        return created;
    }

    /**
     * The handle of the view model being created with extras: made once per view-model key from
     * the owner's restored state and the default arguments, then kept.
     */
    public static jg4 createSavedStateHandle(c73 extras) {
        // The three required extras are checked in this order, and each missing one throws
        // IllegalArgumentException naming its key.
        rg4 registryOwner = (rg4) extras.get(SAVED_STATE_REGISTRY_OWNER_KEY);
        if (registryOwner == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        }
        wq5 storeOwner = (wq5) extras.get(VIEW_MODEL_STORE_OWNER_KEY);
        if (storeOwner == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
        }
        String key = (String) extras.get(CreationKeys.VIEW_MODEL_KEY);
        if (key == null) {
            throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`");
        }
        // Default arguments are optional and may be null.
        Bundle defaultArgs = (Bundle) extras.get(DEFAULT_ARGS_KEY);
        og4 registered = registryOwner.z().X();
        // The provider must be the one enableSavedStateHandles registered; no provider, or one of
        // another type, throws IllegalStateException.
        if (!(registered instanceof lg4)) {
            throw new IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
        }
        lg4 provider = (lg4) registered;
        mg4 handles = handlesViewModel(storeOwner);
        jg4 handle = (jg4) handles.b.get(key);
        // Only the first request for a key builds a handle; later requests, even with other
        // default arguments, get the kept one.
        if (handle == null) {
            provider.b();
            Bundle restored = null;
            // The restored bundle for a key is taken once: it is removed from provider.c, and c is
            // set to null when it empties, so a later new handle for the same key gets a null
            // restored bundle.
            if (provider.c != null && provider.c.containsKey(key)) {
                restored = provider.c.getBundle(key);
                provider.c.remove(key);
                if (provider.c.isEmpty()) {
                    provider.c = null;
                }
            }
            handle = jg4.createHandle(restored, defaultArgs);
            handles.b.put(key, handle);
        }
        return handle;
    }
}
