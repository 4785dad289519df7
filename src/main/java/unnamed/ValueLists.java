/*
 * EMPTY_LIST is one shared mutable instance, so adding to it changes it for every user.
 */
package unnamed;

/** Shared empty values of ValueList. */
public final class ValueLists {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ValueList EMPTY_LIST = new ValueList(0);

    private ValueLists() {
    }
}
