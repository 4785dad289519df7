package unnamed;

/** One value given to a CompositionLocal for the composables below a provider. */
public class ProvidedValue implements LocalValue {
    public final CompositionLocal local;
    public final Object value;
    /** False for providesDefault: a value already provided above wins. */
    public final boolean canOverride;

    public ProvidedValue(CompositionLocal local, Object value, boolean canOverride) {
        this.local = local;
        this.value = value;
        this.canOverride = canOverride;
    }

    public CompositionLocal getCompositionLocal() {
        return local;
    }

    public Object getValue() {
        return value;
    }
}
