/*
 * Any object that reports whether its style is italic.
 */
package unnamed;

/** A font style (Compose's FontStyle: normal or italic) under the name StyleCacheKey uses; {@link FontStyleSpec} implements it. */
public interface FontStyle {
    boolean isItalic();
}
