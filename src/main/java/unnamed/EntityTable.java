/*
 * Wraps a name-to-text map and looks names up in it. The map is stored as given, so changes made
 * through the public field show through get.
 */
package unnamed;

import java.util.Map;

/** The named HTML character references (name without '&' and ';' to text); the markdown table of {@link EntityUtils}. */
public final class EntityTable {
    public final Map<String, String> named;

    public EntityTable(Map<String, String> named) {
        this.named = named;
    }

    /** The text of an entity name, or null. */
    public String get(String name) {
        return this.named.get(name);
    }
}
