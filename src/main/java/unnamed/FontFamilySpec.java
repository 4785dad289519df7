package unnamed;

/** A font family under this name (a span style's fontFamily); the values are {@link FontFamily}s. */
public interface FontFamilySpec {
}
