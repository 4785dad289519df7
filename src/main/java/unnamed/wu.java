package unnamed;

/** Short name for a horizontal alignment; see {@link BiasHorizontal}. */
public interface wu extends n7 {
}
