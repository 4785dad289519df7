/*
 * A plain HashMap from entry key to that entry's movable content, so lookup, replacement and null
 * handling follow HashMap's rules.
 */
package unnamed;

import java.util.HashMap;

/**
 * The movable content of each navigation entry by entry key, so an entry keeps its composed
 * content (and remembered state) when it moves to another place in the composition.
 */
public class ContentCache extends HashMap<Object, Object> {
    public ContentCache() {
    }
}
