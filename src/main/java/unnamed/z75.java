package unnamed;

/** A text-decoration name (Compose's TextDecoration): every TextDecoration is one. */
public interface z75 {
}
