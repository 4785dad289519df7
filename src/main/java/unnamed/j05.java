/*
 * Gives the shared StringSerializer instance a constant under this interface.
 */
package unnamed;

/**
 * The string serializer under its short name; a is StringSerializer.INSTANCE.
 */
public interface j05 extends m82 {
    j05 a = StringSerializer.INSTANCE;
}
