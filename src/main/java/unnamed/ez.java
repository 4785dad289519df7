package unnamed;

/** A brush name (Compose's Brush): every Brush is one. */
public interface ez {
}
