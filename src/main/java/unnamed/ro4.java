/*
 * The fields default to level 1 and a null id, so a heading is usable before mirroring fills them.
 */
package unnamed;

/**
 * A setext heading of the markdown tree as the render-model builder names it (md's
 * SetextHeading extends it): i the level, j its id (none in md's tree: null).
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class ro4 extends wj0 {
    public int i = 1;
    public String j;

    public ro4() {
    }
}
