/*
 * Stores the partition's name and colour text exactly as given, with no parsing.
 */
package unnamed;

/** An open activity partition: name and optional colour text. */
public final class PartitionState {
    public final String name;
    public final String color;

    public PartitionState(String name, String color) {
        this.name = name;
        this.color = color;
    }
}
