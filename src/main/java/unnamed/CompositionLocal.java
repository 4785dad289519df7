/*
 * Resolves its default lazily. The field starts at a private NONE sentinel, and defaultValue()
 * either throws (no factory), runs the factory once under double-checked locking, or returns a
 * fixed value set by withDefault. provides and providesDefault wrap a value in a ProvidedValue
 * whose flag tells CompositionLocalMap.plus whether it may replace an existing entry.
 */
package unnamed;

/**
 * A value passed down the composition without parameters: consume(local) gives the value the
 * nearest provider above gave it, or its default (made once by the default factory, a 0-arg
 * function; a local without one fails when read unprovided).
 */
public class CompositionLocal implements CompositionKey, LocalKey, ProvidableLocal, tz4, ei0 {
    /**
     * A private sentinel rather than null marks "not computed yet", because null is a legitimate
     * default, as in withDefault(null, ...).
     */
    private static final Object NONE = new Object();

    private final Object defaultFactory;
    private final String name;
    /**
     * volatile so that a value published under the lock is seen by readers taking the unlocked
     * fast path.
     */
    private volatile Object defaultValue = NONE;

    /** defaultFactory: a 0-arg function object making the default value, or null for none. */
    public CompositionLocal(Object defaultFactory) {
        this(defaultFactory, null);
    }

    public CompositionLocal(Object defaultFactory, String name) {
        this.defaultFactory = defaultFactory;
        this.name = name;
    }

    /** A local whose default is a fixed value. */
    public static CompositionLocal withDefault(Object value, String name) {
        CompositionLocal local = new CompositionLocal(null, name);
        local.defaultValue = value;
        return local;
    }

    /** A local with no default: reading it where nothing provides it fails. */
    public static CompositionLocal required(String name) {
        return new CompositionLocal(null, name);
    }

    public Object defaultValue() {
        Object v = defaultValue;
        if (v == NONE) {
            // With neither a factory nor a fixed default, as with required("LocalView"), the
            // message reads "CompositionLocal LocalView not present".
            if (defaultFactory == null) {
                throw new IllegalStateException("CompositionLocal " + (name != null ? name + " " : "") + "not present");
            }
            synchronized (this) {
                // Read again under the lock, because another thread may have run the factory
                // between the first check and getting the monitor.
                v = defaultValue;
                if (v == NONE) {
                    v = FnCalls.call(defaultFactory);
                    defaultValue = v;
                }
            }
        }
        return v;
    }

    /** provides(value) under its short name (UtilityHelpers.provideScopes). (uh2) */
    public ProvidedValue a(Object value) {
        return provides(value);
    }

    public ProvidedValue provides(Object value) {
        return wrapValue(value);
    }

    /** The ProvidedValue giving value to this local. */
    public ProvidedValue wrapValue(Object value) {
        // true lets this value replace one already in the map.
        return new ProvidedValue(this, value, true);
    }

    public ProvidedValue providesDefault(Object value) {
        // false makes CompositionLocalMap.plus keep any value already present for this local.
        return new ProvidedValue(this, value, false);
    }

    /** The value current in composer's position. */
    public Object current(Object composer) {
        // composer must be a Composer; any other object fails the cast.
        return ((Composer) composer).consume(this);
    }

    @Override
    public String toString() {
        return name != null ? "CompositionLocal(" + name + ")" : super.toString();
    }
}
