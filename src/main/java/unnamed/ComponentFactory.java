/*
 * Wraps the single measurement DiagramHost#create in default overloads, so callers may pass the
 * font as a FontSpec or as any object, and the width boxed or primitive. Each overload converts
 * its arguments, calls create once, and either wraps the TextSize in MeasuredText or copies its
 * width and height into a Size2.
 */
package unnamed;

/**
 * The diagram text measurer as the layouts and renderers call it. {@link DiagramHost#create}
 * does the work: text set in a font, wrapped at the optional maximum width, gives its size. The
 * other names here are the same measurement returned under the type each caller declares.
 * {@link DiagramTextMeasurer} is the plain implementation.
 */
public interface ComponentFactory extends DiagramHost {

    default MeasuredText create(String text, Object font, Float maxWidth) {
        return MeasuredText.of(create(text, FontSpec.of(font), maxWidth));
    }

    default MeasuredText create(String text, FontSpec font, float maxWidth) {
        // Boxing maxWidth sends the call to the Float overload; left unboxed, it would resolve to
        // this method again and recurse.
        return MeasuredText.of(create(text, font, Float.valueOf(maxWidth)));
    }

    default MeasuredText measure(String text, FontSpec font, Float maxWidth) {
        return MeasuredText.of(create(text, font, maxWidth));
    }

    default MeasuredText measure(String text, FontSpec font, float maxWidth) {
        return MeasuredText.of(create(text, font, Float.valueOf(maxWidth)));
    }

    default MeasuredText measure(String text, Object font, Float maxWidth) {
        return MeasuredText.of(create(text, FontSpec.of(font), maxWidth));
    }

    default Size2 measureText(String text, FontSpec font, Float maxWidth) {
        TextSize size = create(text, font, maxWidth);
        return new Size2(size.width, size.height);
    }

    default Size2 measureText(String text, FontSpec font, float maxWidth) {
        return measureText(text, font, Float.valueOf(maxWidth));
    }
}
