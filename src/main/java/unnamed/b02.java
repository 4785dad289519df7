package unnamed;

/** Inline code embedded in render-model text. */
public class b02 {
    public final d94 key;
    public final String code;

    public b02(d94 key, String code) {
        this.key = key;
        this.code = code;
    }
}
