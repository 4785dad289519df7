package unnamed;

/**
 * A diagram label (plain or rich text) under the name some files use. Every label value is a
 * {@link DiagramLabel}, which extends all the label names; see {@link TextLabel} and {@link RichLabel}.
 */
public interface Decoration extends Label {
    /** The label's source text. */
    String labelText();
}
