/*
 * A decoder input that can also describe itself and exposes the root SerializableHolder of the
 * tree it reads.
 */
package unnamed;

public interface TreeSource extends DecoderInput, Describable {
    SerializableHolder getRootNode();
}
