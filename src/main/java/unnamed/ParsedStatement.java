/*
 * Holds one split macro call; the argument list is kept by reference, so later changes to the
 * caller's list show here.
 */
package unnamed;

import java.util.ArrayList;

/** A C4 macro call split up: keyword (Person, Rel_D, AddElementTag, ...) and its raw top-level arguments, trimmed. */
public final class ParsedStatement {
    public final String keyword;
    public final ArrayList arguments;

    public ParsedStatement(String keyword, ArrayList arguments) {
        this.keyword = keyword;
        this.arguments = arguments;
    }
}
