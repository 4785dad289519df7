package unnamed;

/**
 * A font the app draws text in, as FontLoader resolves it: the app's default font
 * ({@link DefaultFont}, standing for the custom font once it is loaded), a font made from loaded
 * bytes ({@link CustomFont}), or a generic family ({@link FontFamily}).
 */
public interface AppFont {
}
