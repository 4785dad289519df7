package unnamed;

/** A painter under this name (Compose's Painter): every painter is one ({@link PainterCore} implements it). */
public interface ImagePainter {
}
