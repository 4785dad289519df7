package unnamed;

/** A 2D alignment name (Compose's Alignment): every Alignment is one. */
public interface o7 {
}
