/*
 * No-argument supplier contract. Whether each call returns a new object is left to the
 * implementation.
 */
package unnamed;

/** Makes (or returns) one object each time it is asked (javax.inject.Provider). */
public interface InstanceProvider {
    Object get();
}
