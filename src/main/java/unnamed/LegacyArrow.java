/*
 * Holds one parsed legacy activity arrow as three immutable strings. The from and label parts may
 * be null. The object only stores what the parser extracted and does no checking of its own.
 */
package unnamed;

/**
 * One arrow line of the PlantUML legacy activity syntax ("from -->[label] to"): the text before
 * the arrow (null when the line starts with the arrow), the bracketed label after it (or null) and
 * the text after it.
 */
public final class LegacyArrow {
    public final String from;
    public final String label;
    public final String to;

    public LegacyArrow(String from, String label, String to) {
        this.from = from;
        this.label = label;
        this.to = to;
    }

    @Override
    public String toString() {
        // Null parts print as the word null.
        return "LegacyArrow(from=" + from + ", label=" + label + ", to=" + to + ")";
    }
}
