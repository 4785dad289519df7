/*
 * Choices expose only their ordinal, their position in the choice list.
 */
package unnamed;

/** A choice of a settings choice list under this name (the dark-mode choices); the values are {@link DarkMode}s. */
public interface ListStyle {
    int ordinal();
}
