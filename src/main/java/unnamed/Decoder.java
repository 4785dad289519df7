/*
 * Uses the Kotlin suspend calling convention from Java, so decode may return the suspension marker
 * instead of the result.
 */
package unnamed;

/** Decodes an image source into a drawable (Coil's Decoder): decode answers a DrawableResult (or null). */
public interface Decoder {
    Object decode(kotlin.coroutines.Continuation continuation);
}
