/*
 * Adds three public fields to wj0 and no logic. i starts at 1, and both id strings start null
 * until they are set.
 */
package unnamed;

/**
 * An ATX heading of the markdown tree as the render-model builder names it (md's ATXHeading and
 * HeadingBlock extend it): i the level, j the id written in the source ({#id} or attributes), l the
 * id made for it (HeadingBlock.id); e() its inlines.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class lr1 extends wj0 {
    public int i = 1;
    public String j;
    public String l;

    public lr1() {
    }
}
