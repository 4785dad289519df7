package unnamed;

/**
 * An abbreviation in the text as the render-model builder names it: e the abbreviation, f its full
 * text. No md node is one yet (md keeps abbreviation definitions as AbbreviationEntry, an i).
 */
public class h extends gl2 {
    public String e = "";
    public String f = "";

    public h(String abbreviation, String fullText) {
        this.e = abbreviation;
        this.f = fullText;
    }

    public h() {
    }

    @Override
    public String c() {
        return e;
    }
}
