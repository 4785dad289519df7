/*
 * Holds a fixed capacity together with an enabled switch that starts out false.
 */
package unnamed;

public final class FlagHolder {
    public final int capacity;

    public boolean enabled;

    public FlagHolder(int capacity) {
        this.capacity = capacity;
    }
}
