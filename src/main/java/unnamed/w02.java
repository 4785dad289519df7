package unnamed;

/** Inline math embedded in render-model text (LaTeX source). */
public class w02 {
    public final d94 key;
    public final String latex;

    public w02(d94 key, String latex) {
        this.key = key;
        this.latex = latex;
    }
}
