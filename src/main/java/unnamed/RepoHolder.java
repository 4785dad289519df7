/*
 * An immutable holder that passes one untyped request object along; readers cast it themselves.
 */
package unnamed;

/**
 * Holds the request object a paged load goes through (PageLoader.kt reads {@code request} and
 * uses it as a GoRequest). (kt1)
 */
public class RepoHolder {
    public final Object request;

    public RepoHolder(Object request) {
        this.request = request;
    }
}
