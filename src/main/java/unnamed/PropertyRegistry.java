package unnamed;

import java.util.Map;

/** A saveable-state registry (a {@link PropertyStore}) whose registrations come back as RegistryEntry. */
public final class PropertyRegistry implements PropertyStore {
    public final PropertyStore store;

    public PropertyRegistry(PropertyStore store) {
        this.store = store;
    }

    @Override
    public Map getEntries() {
        return store.getEntries();
    }

    @Override
    public boolean containsValue(Object value) {
        return store.containsValue(value);
    }

    @Override
    public Object getValue(String key) {
        return store.getValue(key);
    }

    @Override
    public RegistryEntry createProperty(String name, Provider value) {
        PropertyHandle handle = store.createProperty(name, value);
        return handle::unregister;
    }
}
