/*
 * Holds the sentinel objects the select code and its clause result processing use for "closed",
 * "not selected yet" and "no block argument".
 */
package unnamed;

/**
 * Constants of the project's select (SelectInstance).
 */
public final class SelectConstants {
    /**
     * The result a receive clause gets when the channel gave no element because it is closed: the
     * same object as ChannelSymbols.CLOSED (the result-processing functions turn it into a closed
     * ChannelResult).
     */
    public static final Object NO_RESULT = ChannelSymbols.CLOSED;

    /** The select has no result yet (nothing selected it). */
    public static final y61 NOT_SELECTED = new y61("NO_RESULT", 4);

    /** The param of clauses whose block takes no argument (kotlinx PARAM_CLAUSE_0). */
    public static final y61 PARAM_CLAUSE_0 = new y61("PARAM_CLAUSE_0", 4);

    /**
     * Private, so this holder is never instantiated and only its static fields are used.
     */
    private SelectConstants() {
    }
}
