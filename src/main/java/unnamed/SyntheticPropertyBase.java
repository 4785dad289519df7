/*
 * Holds the identity of a compiled property reference and caches its reflective form.
 * findReflection is the entry point: it calls the getReflection hook once under the instance lock
 * and keeps the answer, so later calls return the same object. Equality compares owner, name,
 * signature and receiver, while the hash leaves the receiver out.
 */
package unnamed;

/**
 * A compiled property reference (Kotlin's PropertyReference): the bound receiver (NoReceiver.INSTANCE
 * when unbound), the owner class, the property name and JVM signature, and whether it names a
 * synthetic Java property (flag bit 2). Its reflective form is computed once by
 * {@link #findReflection}: kotlin-reflect is not on the class path, so a reference's reflective form
 * is the reference itself, which is how subclasses detect that full reflection is missing.
 * getReflection / toReflectable are one hook under two names: a subclass overrides one.
 */
public abstract class SyntheticPropertyBase implements Reflection {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean syntheticJavaProperty;
    /**
     * Null until findReflection first runs, and written and read only inside that synchronized
     * method.
     */
    private Reflection reflected;

    protected SyntheticPropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Only bit 2 of flags is read. For example, flags 6 gives true and flags 5 gives false.
        this.syntheticJavaProperty = (flags & 2) == 2;
    }

    /** The reflective form (Kotlin's computeReflected). */
    public Reflection getReflection() {
        return (Reflection) toReflectable();
    }

    /** The reflective form, under its other name. */
    public Reflectable toReflectable() {
        return getReflection();
    }

    /** The reflective form, computed on first use and kept. */
    public final synchronized Reflection findReflection() {
        // If getReflection returns null, the cache stays empty and the hook runs again on the next
        // call.
        Reflection result = reflected;
        if (result == null) {
            result = getReflection();
            reflected = result;
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SyntheticPropertyBase)) {
            return false;
        }
        SyntheticPropertyBase that = (SyntheticPropertyBase) other;
        return owner.equals(that.owner) && name.equals(that.name) && signature.equals(that.signature)
                && java.util.Objects.equals(receiver, that.receiver);
    }

    @Override
    public int hashCode() {
        // The receiver is left out of the hash. Objects that are equal still hash alike, because
        // equals also requires equal owner, name and signature.
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        return "property " + name + " (Kotlin reflection is not available)";
    }
}
