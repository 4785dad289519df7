/*
 * Hands values one at a time to a single listener.
 */
package unnamed;

/** Emits one value to whoever listens (Kotlin (T) -> Unit). */
public interface Emitter {
    void emit(Object value);
}
