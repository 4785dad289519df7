/*
 * Holds one extras map, stored by reference without copying, in a final field.
 */
package unnamed;

/** The creation parameters the activity's retained component was made with. */
public final class ComponentInfo {
    public final HashMapCopy extras;

    public ComponentInfo(HashMapCopy extras) {
        this.extras = extras;
    }
}
