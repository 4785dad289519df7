package unnamed;

/** A rich-text label under the name some files test for; see {@link RichLabel#markdown}. */
public class MarkupLabel extends RichLabel {
    /**
     * The class adds no behaviour. The constructor passes text straight to RichLabel.
     */
    public MarkupLabel(String text) {
        super(text);
    }
}
