/*
 * Marker block with no content; its type alone signals a thematic break.
 */
package unnamed;

/**
 * A thematic break of the markdown tree as the render-model builder names it (md's
 * ThematicBreak and FrontMatterEnd, which is shown as one, extend it).
 */
public class wc5 extends EmptyBlock {
    public wc5() {
    }
}
