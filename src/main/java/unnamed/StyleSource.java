package unnamed;

/** Where a style comes from: given directly (DirectStyle) or wrapped in another source (WrappedStyle). */
public interface StyleSource {
}
