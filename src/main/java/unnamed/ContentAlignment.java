package unnamed;

/** A 2D alignment name (Compose's Alignment) used by image and navigation composables: every Alignment is one. */
public interface ContentAlignment {
}
