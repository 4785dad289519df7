/*
 * A singleton token that marks an open $$ math span while inline text is parsed.
 */
package unnamed;

/** An open double-dollar math span. (One shared instance.) */
public final class DoubleDollarMarker extends InlineToken {
    /**
     * The constructor is private, so this is the only instance and the token can be recognised
     * with ==.
     */
    public static final DoubleDollarMarker INSTANCE = new DoubleDollarMarker();

    private DoubleDollarMarker() {
    }

    @Override
    public String toString() {
        return "DoubleDollarMarker";
    }
}
