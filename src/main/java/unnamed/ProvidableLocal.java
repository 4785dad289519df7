package unnamed;

/** A CompositionLocal under this name; the objects are {@link CompositionLocal}s. */
public interface ProvidableLocal {

    /** The value provided for this local (CompositionLocal.provides). (grab2) */
    ProvidedValue provides(Object value);
}
