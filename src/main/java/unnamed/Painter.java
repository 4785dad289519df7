package unnamed;

/** A painter under this name (Compose's Painter): every PainterCore is one. */
public interface Painter extends ImagePainter {
}
