/*
 * Keeps a name-to-content map in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The custom inline components a Markdown text can show by name (e.g. {@code {{name|label}}}): each
 * name maps to the composable content drawn in the component's placeholder.
 */
public final class ComponentRegistry {
    public final Map<String, Object> components;

    public ComponentRegistry() {
        this.components = new LinkedHashMap<>();
    }

    public ComponentRegistry(Map<String, ?> components) {
        // Copies the given map, so later changes to it do not reach the registry.
        this.components = new LinkedHashMap<>(components);
    }

    /**
     * Returns the live map, which stays open to later additions.
     */
    public Map<String, Object> getComponents() {
        return components;
    }
}
