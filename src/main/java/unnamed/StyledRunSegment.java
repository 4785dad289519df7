/*
 * Holds one styled text run and writes it into an AnnotatedStringBuilder. f pushes the style,
 * pushes an abbreviation annotation around the text when one is present, appends the run's text,
 * and then pops what it pushed in reverse order.
 */
package unnamed;

/**
 * One text run of an inline paragraph ready to be appended: the run's text in {@code style}; an
 * abbreviation's expansion ({@code fullText}, null otherwise) is attached to the text as an
 * "abbreviation" string annotation. The last constructor argument is the Kotlin default-argument
 * mask of the call (every argument is given).
 */
public final class StyledRunSegment {
    /** The annotation tag carrying an abbreviation's full text. */
    public static final String ABBREVIATION_TAG = "abbreviation";

    public final String fullText;
    public final TextSpanStyle style;
    public final TextRun run;

    public StyledRunSegment(String fullText, TextSpanStyle style, TextRun run, int mask) {
        this.fullText = fullText;
        this.style = style;
        this.run = run;
    }

    /** Appends the run to {@code builder}, styled and (for an abbreviation) annotated. */
    public void f(AnnotatedStringBuilder builder) {
        // pop needs the index that pushStyle returns. The finally below pops it even if an append
        // throws, so the builder's open styles stay balanced.
        int styleIndex = builder.pushStyle(style);
        try {
            if (fullText != null) {
                int annotationIndex = builder.pushStringAnnotation(ABBREVIATION_TAG, fullText);
                try {
                    builder.append(run.text);
                } finally {
                    // This pops before the style does, so the annotation closes inside the style's
                    // range.
                    builder.pop(annotationIndex);
                }
            } else {
                builder.append(run.text);
            }
        } finally {
            builder.pop(styleIndex);
        }
    }

    @Override
    public String toString() {
        return "StyledRunSegment(text=" + run.text + ", fullText=" + fullText + ", style=" + style + ")";
    }
}
