package unnamed;

/** Inline code embedded in render-model text (a CodeElement). */
public class b02 extends CodeElement {
    public final d94 key;

    public b02(d94 key, String code) {
        super(code);
        this.key = key;
    }
}
