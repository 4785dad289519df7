/*
 * Passes the class to ReflectiveMethodBase, whose constructor may throw NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveMethodRef extends ReflectiveMethodBase {
    public ReflectiveMethodRef(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
