/*
 * Names an inline style mark; both constructors pass straight to InlineStyleTag, one with
 * attributes and one with the name alone.
 */
package unnamed;

import java.util.Map;

/**
 * An inline style mark of a render-model text span (an InlineStyleTag): its name ("emphasis",
 * "strong", "link", "footnote", ...) and attributes (a link's "target" and "tag", a footnote's
 * "label" and "index").
 */
public class vw4 extends InlineStyleTag {
    public vw4(String name, Map attributes) {
        super(name, attributes);
    }

    public vw4(String name) {
        super(name);
    }
}
