/*
 * Stateless inline token with one shared instance; the private constructor means every use is
 * INSTANCE itself.
 */
package unnamed;

/** An open single-dollar inline math span. (One shared instance.) */
public final class DollarMarker extends InlineToken {
    public static final DollarMarker INSTANCE = new DollarMarker();

    private DollarMarker() {
    }

    @Override
    public String toString() {
        return "DollarMarker";
    }
}
