/*
 * Skips conversion when a colour space is connected to itself.
 */
package unnamed;

/** The connector between a colour space and itself (Compose's Connector.identity): values stay as they are. */
public class fj0 extends hj0 {
    public fj0(xc0 source, xc0 destination, int intent) {
        super(source, destination, intent);
    }

    @Override
    public float[] transform(float[] values) {
        // Returns the same array, not a copy, so changing the result changes the caller's input.
        return values;
    }
}
