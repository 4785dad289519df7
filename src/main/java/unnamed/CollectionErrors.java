/*
 * Non-instantiable holder of static throwers for collection functions, each handing off to
 * ErrorUtils.
 */
package unnamed;

/** The errors Kotlin's collection functions throw. Members are added by whoever needs one. */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    /** What first()/min()/max() throw on an empty collection. */
    public static void throwEmpty() {
        ErrorUtils.noSuchElement();
    }
}
