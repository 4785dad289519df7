/*
 * Passes key and children to NestedBlock and keeps the directive's kind, title, argument list and
 * raw text as given, without parsing or copying them.
 */
package unnamed;

import java.util.List;

/** A render-model directive block (::: kind title args): laid out as a nested block of its children. */
public class dp0 extends NestedBlock {
    public final String kind;
    public final String title;
    public final List args;
    public final String raw;

    public dp0(d94 key, String kind, String title, List args, String raw, List children) {
        super(key, children);
        this.kind = kind;
        this.title = title;
        this.args = args;
        this.raw = raw;
    }
}
