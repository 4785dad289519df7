/*
 * Defines two ExtrasKey constants built from fixed name strings. The private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

/** The creation-parameter keys the view-model path reads. */
public final class CreationKeys {
    /** The callback that builds an assisted view model from its assisted factory. */
    public static final ExtrasKey CALLBACK_KEY = new ExtrasKey("dagger.hilt.android.lifecycle.HiltViewModelFactory.CreationCallback");
    /** The key a view model is stored under in its store. */
    public static final ExtrasKey VIEW_MODEL_KEY = new ExtrasKey("androidx.lifecycle.ViewModelProvider.ViewModelKey");

    private CreationKeys() {
    }
}
