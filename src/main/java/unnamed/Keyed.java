/*
 * Contract for types that expose a String key through getKey.
 */
package unnamed;

public interface Keyed {
    String getKey();
}
