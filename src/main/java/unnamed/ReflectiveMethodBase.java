/*
 * Stores the class a subclass searches for methods. A null class is rejected with
 * NoSuchMethodException, so callers handle it like any failed method lookup.
 */
package unnamed;

/**
 * Base of a reflective reference to methods of a class: it keeps the class whose methods the
 * subclass looks up. Subclass constructors look methods up and pass NoSuchMethodException on.
 */
public abstract class ReflectiveMethodBase {
    public final Class owner;

    protected ReflectiveMethodBase(Class owner) throws NoSuchMethodException {
        if (owner == null) {
            throw new NoSuchMethodException("no class to look methods up in");
        }
        this.owner = owner;
    }
}
