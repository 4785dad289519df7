/*
 * Adds nothing but the family name "default" passed to FontFamily.
 */
package unnamed;

/**
 * The app's default font: FontLoader resolves it to the custom font once that is loaded, and to
 * the fallback until then. On its own it is the platform's default family.
 */
public class DefaultFont extends FontFamily {
    public DefaultFont() {
        super("default");
    }
}
