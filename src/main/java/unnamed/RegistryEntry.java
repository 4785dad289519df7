package unnamed;

/** A provider registered in a saveable-state registry (SaveableStateRegistry.Entry) as PropertyRegistry hands it back. */
public interface RegistryEntry extends PropertyHandle {
}
