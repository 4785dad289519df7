package unnamed;

import java.util.Map;

/** An inline image embedded in render-model text: source, alt text, title, size hints and attributes. */
public class zw1 {
    public final d94 key;
    public final String source;
    public final String alt;
    public final String title;
    public final Integer width;
    public final Integer height;
    public final Map attributes;

    public zw1(d94 key, String source, String alt, String title, Integer width, Integer height, Map attributes) {
        this.key = key;
        this.source = source;
        this.alt = alt;
        this.title = title;
        this.width = width;
        this.height = height;
        this.attributes = attributes;
    }
}
