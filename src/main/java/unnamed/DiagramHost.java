package unnamed;

public interface DiagramHost {
    /**
     * Measures text set in font, with scaleOverride passed separately as a boxed Float.
     */
    MeasuredText create(String text, FontSpec font, Float scaleOverride);
}
