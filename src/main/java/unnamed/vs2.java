package unnamed;

/** Static helpers. */
public class vs2 {
    /** Parses a media type such as "text/plain; charset=utf-8"; IllegalArgumentException if malformed. */
    public static iw2 B(String text) {
        return new iw2(okhttp3.MediaType.get(text));
    }
}
