package unnamed;

/** An inline widget with content embedded in render-model text: its rich content and plain text. */
public class vx4 {
    public final d94 key;
    public final x02 content;
    public final String text;

    public vx4(d94 key, x02 content, String text) {
        this.key = key;
        this.content = content;
        this.text = text;
    }
}
