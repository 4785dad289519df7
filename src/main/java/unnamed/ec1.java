/*
 * Holds a fenced code block's fields for the render-model builder. Every field starts at a usable
 * default (empty strings, an empty attribute map and range list, closed, numbering from 1), so a
 * bare instance is valid before any mirroring fills it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A fenced code block of the markdown tree as the render-model builder names it (md's CodeBlock
 * extends it): f the language, g the code, h its attributes (h.c the map), i the highlighted line
 * ranges (j32 each, from the "hl_lines"/"highlight"/"hl" attribute), j true once the closing fence
 * was seen, k the first line number ("start"/"linenostart" attribute, default 1).
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class ec1 extends Block {
    public String f = "";
    public String g = "";
    /**
     * The map is a LinkedHashMap, so attributes keep the order in which they were added.
     */
    public Attrs h = new Attrs(new LinkedHashMap());
    public List i = new ArrayList();
    /**
     * Defaults to true, so a new block counts as closed until it is set otherwise.
     */
    public boolean j = true;
    public int k = 1;

    public ec1() {
    }

    /** The attribute map of a code block (c). */
    public static final class Attrs {
        public final Map c;

        public Attrs(Map c) {
            this.c = c;
        }
    }
}
