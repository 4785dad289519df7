/*
 * Mutable public settings layered on BaseOptions: two flags, a count, two chars and a map.
 */
package unnamed;

import java.util.Map;

public final class ParserOptions extends BaseOptions {
    public boolean enabled;
    public int count;
    public char startChar;
    public char endChar;
    public boolean strict;
    public Map options;
}
