package unnamed;

/** Short name for a content draw scope; see {@link ContentDrawScope}. */
public interface zg2 extends k31, ContentDrawScope {
}
