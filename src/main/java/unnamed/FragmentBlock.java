/*
 * An immutable holder of one fragment's kind, label, items and sections, all set once by the
 * constructor. The lists are stored as given, so the caller's lists are shared with this object.
 */
package unnamed;

import java.util.List;

/**
 * A combined fragment of a sequence diagram (alt, opt, loop, par, break, critical, group): its
 * kind, its label (the guard), the events inside it in order, and its else sections as
 * [index into items where the section starts, label] pairs.
 */
public final class FragmentBlock {
    public final String kind;
    public final String label;
    public final List items;
    public final List sections;

    public FragmentBlock(String kind, String label, List items, List sections) {
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.sections = sections;
    }
}
