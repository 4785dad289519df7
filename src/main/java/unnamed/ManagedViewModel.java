/*
 * Registers its ResourceRegistry as a closeable at construction, so the registry is closed
 * together with the model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model base every screen model extends (through ViewModelBase): an androidx ViewModel
 * whose registry of closeables is closed when the model's store clears it.
 */
public abstract class ManagedViewModel extends mq5 {
    public final ResourceRegistry registry = new ResourceRegistry();

    protected ManagedViewModel() {
        // registry is already set here, because field initialisers run before the constructor
        // body.
        addCloseable(registry);
    }
}
