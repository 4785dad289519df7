package unnamed;

/** A content-scale name (Compose's ContentScale): every ContentScaleSpec is one. */
public interface ContentScaleMode {
}
