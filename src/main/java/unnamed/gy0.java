/*
 * A text leaf that holds a name and an attribute map; its c() text is the name alone, without the
 * attributes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An inline tag {% name key=value %} as the render-model builder names it: e the name, f the
 * attributes. No md node is one yet.
 */
public class gy0 extends gl2 {
    public String e = "";
    public Map f = new LinkedHashMap();

    public gy0(String name, Map attributes) {
        this.e = name;
        // The given map is stored as passed, replacing the default empty LinkedHashMap, so a null
        // map stays null.
        this.f = attributes;
    }

    public gy0() {
    }

    @Override
    public String c() {
        return e;
    }
}
