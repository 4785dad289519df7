/*
 * Exposes a lifecycle as a plain Object; LifecycleOwners.remember returns this type.
 */
package unnamed;

/** What a view tree's lifecycle owner tag holds (an activity or fragment with a lifecycle). */
public interface LifecycleHolder {
    Object getLifecycle();
}
