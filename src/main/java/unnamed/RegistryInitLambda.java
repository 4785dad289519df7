/*
 * A Provider whose invoke builds a new SaveableHolder from store and registry, with null as the
 * third argument, so every call yields a distinct holder.
 */
package unnamed;

/** Initial values of saveable holders by kind. Kind 25: an empty SaveableHolder over store and registry. */
public final class RegistryInitLambda implements Provider {
    public final int kind;
    public final PropertyStore store;
    public final StateRegistry registry;

    public RegistryInitLambda(int kind, PropertyStore store, StateRegistry registry) {
        this.kind = kind;
        this.store = store;
        this.registry = registry;
    }

    @Override
    public Object invoke() {
        return new SaveableHolder(store, registry, null);
    }
}
