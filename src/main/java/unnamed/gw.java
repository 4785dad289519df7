/*
 * Lets an implementation supply a, b and c under short names; the default methods forward the
 * CustomBlockParser contract to them.
 */
package unnamed;

/** A block-start parser under the front-matter detector's names (a = priority, b = canContainLines, c = start). */
public interface gw extends CustomBlockParser {
    int a();

    boolean b();

    eg3 c(int lineIndex, tm2 cursor, eg3 current);

    @Override
    default int priority() {
        return a();
    }

    @Override
    default boolean canContainLines() {
        return b();
    }

    @Override
    default ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // The cursor and current block are cast to tm2 and eg3, so arguments of other types throw
        // ClassCastException.
        return c(lineIndex, (tm2) cursor, (eg3) current);
    }
}
