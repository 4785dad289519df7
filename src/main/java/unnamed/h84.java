package unnamed;

/** The name covers more than one thing in this code. Here: the media type's companion object ({@link iw2#e}). */
public class h84 {
    public h84() {
    }
}
