/*
 * Exposes only an ordinal, so callers tell methods apart by position.
 */
package unnamed;

/** An AuthAction as some files type it. */
public interface LoginMethod {
    int ordinal();
}
