package unnamed;

/** What a font is asked for by (its weight: {@link FontWeight} is one). */
public interface FontDescriptor {
}
