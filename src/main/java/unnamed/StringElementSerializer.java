/*
 * Declares no methods of its own; all of its behaviour comes from Serializer.
 */
package unnamed;

/**
 * Another name for the string serializer; INSTANCE is StringSerializer.INSTANCE.
 */
public interface StringElementSerializer extends Serializer {
    StringElementSerializer INSTANCE = StringSerializer.INSTANCE;
}
