/*
 * Provides view models from an owner's store. The constructor builds one r9 holding the owner,
 * factory and extras, and both lookups go through those same three fields.
 */
package unnamed;

/**
 * A view-model provider over an owner's store (lifecycle's ViewModelProvider): b gets or makes the
 * models (r9). c is the creation key of a model's store key (CreationKeys.VIEW_MODEL_KEY).
 */
public class sq5 {
    public static final ExtrasKey c = CreationKeys.VIEW_MODEL_KEY;

    public final r9 b;

    public sq5(wq5 owner, ViewModelFactory factory, c73 extras) {
        this.b = new r9(owner, factory, extras);
    }

    /** The model of modelClass under the default key (ModelProvider.get). */
    public ManagedViewModel get(Class modelClass) {
        // Unlike b.x, no key is passed, so ModelProvider.get chooses the default key.
        return ModelProvider.get(b.owner, modelClass, b.factory, b.extras);
    }
}
