package unnamed;

/** A value provider registered in a PropertyStore (SaveableStateRegistry.Entry). */
public interface PropertyHandle {
    /** Takes the provider out of the store. */
    void unregister();
}
