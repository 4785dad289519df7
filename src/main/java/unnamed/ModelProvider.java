/*
 * Finds or creates a view model in an owner's ViewModelStore. obtain converts the Kotlin class,
 * the first get derives the store key from the class name, and the second get returns the stored
 * model or builds one through a factory and stores it. Later calls with the same key and class get
 * the stored instance back.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Gets a view model from its owner's store, making it with the factory the first time
 * (lifecycle's ViewModelProvider / the viewModel() composable).
 */
public final class ModelProvider {
    /**
     * The store-key prefix. Joined by a colon to the canonical class name, it keeps one model per
     * class per owner.
     */
    public static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    private ModelProvider() {
    }

    /** The viewModel() composable: the model of type modelClass for owner (composer is unused). */
    public static ManagedViewModel obtain(KClass modelClass, wq5 owner, ViewModelFactory factory, c73 extras, Object composer) {
        return get(owner, JvmClassMappingKt.getJavaClass(modelClass), factory, extras);
    }

    /** The model of type modelClass kept in owner's store, made by factory with extras if there is none. */
    public static ManagedViewModel get(wq5 owner, Class modelClass, ViewModelFactory factory, c73 extras) {
        String name = modelClass.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so they have no key to
        // store under.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return get(owner, DEFAULT_KEY + ":" + name, modelClass, factory, extras);
    }

    public static ManagedViewModel get(wq5 owner, String key, Class modelClass, ViewModelFactory factory, c73 extras) {
        ViewModelStore store = owner.getViewModelStore();
        ViewModel existing = store.get(key);
        // isInstance is false for null. So a missing entry and an entry of another class both fall
        // through to creation, and the new model replaces the old entry under the same key.
        if (modelClass.isInstance(existing)) {
            return (ManagedViewModel) existing;
        }
        HashMapCopy creation = new HashMapCopy(nn0.b);
        if (extras != null) {
            creation.a.putAll(extras.a);
        }
        // The key is put in last, so it overrides any VIEW_MODEL_KEY already in the caller's
        // extras.
        creation.a.put(CreationKeys.VIEW_MODEL_KEY, key);
        // An explicit factory wins. Otherwise an owner that is a br1 supplies its default factory,
        // and any other owner ends in the exception below.
        ViewModelFactory f = factory != null ? factory
                : owner instanceof br1 ? ((br1) owner).getDefaultViewModelProviderFactory() : null;
        if (f == null) {
            throw new IllegalStateException("No view-model factory for " + modelClass.getName());
        }
        ManagedViewModel created = f.create(modelClass, creation);
        if (created == null) {
            throw new IllegalStateException("The factory made no " + modelClass.getName());
        }
        // The model is stored before it is returned, so the next call with this key finds it.
        store.put(key, created);
        return created;
    }
}
