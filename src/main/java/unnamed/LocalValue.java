package unnamed;

/** A value given to a CompositionLocal (Compose's ProvidedValue) under the name ComposableLambda gives; {@link ProvidedValue} implements it. */
public interface LocalValue {
}
