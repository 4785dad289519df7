package unnamed;

/**
 * Equality and hash depend only on annotated, so runs wrapping equal values act as the same key.
 */
public final class TextRun implements TextPart {

    public final Layout2 annotated;

    public TextRun(Layout2 span) {
        this.annotated = span;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRun)) {
            return false;
        }
        // A null annotated makes equals and hashCode throw.
        return this.annotated.equals(((TextRun) obj).annotated);
    }

    @Override
    public final int hashCode() {
        return this.annotated.hashCode();
    }

    @Override
    public final String toString() {
        return "TextRun(annotated=" + this.annotated + ")";
    }
}
