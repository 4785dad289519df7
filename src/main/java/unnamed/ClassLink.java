package unnamed;

/**
 * A relation of a (PlantUML) class diagram as the class layout reads it: the two class ids, the
 * middle label (a Decoration, null for none) and the labels at the start and end (multiplicities,
 * roles; null for none).
 */
public class ClassLink {
    public final String from;
    public final String to;
    public final Decoration decoration;
    public final String startLabel;
    public final String endLabel;

    public ClassLink(String from, String to, Decoration decoration, String startLabel, String endLabel) {
        this.from = from;
        this.to = to;
        this.decoration = decoration;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }
}
