package unnamed;

public interface DiagramHost {
    /**
     * Measures text set in font, wrapped within maxWidth (null: no limit).
     */
    MeasuredText create(String text, FontSpec font, Float maxWidth);

    /** create under the name the kanban layout calls on a plain host (diag3). */
    default MeasuredText measure(String text, FontSpec font, float maxWidth) {
        return create(text, font, Float.valueOf(maxWidth));
    }
}
