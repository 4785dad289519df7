package unnamed;

public interface DiagramHost {
    /**
     * Measures text set in font, with scaleOverride passed separately as a boxed Float.
     */
    MeasuredText create(String text, FontSpec font, Float scaleOverride);

    /** create under the name the kanban layout calls on a plain host (diag3). */
    default MeasuredText measure(String text, FontSpec font, float maxWidth) {
        return create(text, font, Float.valueOf(maxWidth));
    }
}
