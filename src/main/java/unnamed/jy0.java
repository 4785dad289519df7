/*
 * Records an inline tag's render-model key, its name, its attribute map and its verbatim source
 * text.
 */
package unnamed;

import java.util.Map;

/** An inline tag embedded in render-model text (a TagElement of its source as written): name and attributes. */
public class jy0 extends TagElement {
    public final d94 key;
    public final String name;
    public final Map attributes;
    public final String source;

    public jy0(d94 key, String name, Map attributes, String source) {
        // The source text goes to TagElement and is also kept in the field source, so both hold
        // the same reference.
        super(source);
        this.key = key;
        this.name = name;
        this.attributes = attributes;
        this.source = source;
    }
}
