package unnamed;

/**
 * A handler contract under this name (DelegatingHandler implements it by holding a delegate).
 * NOT android.os.Handler: files that mean Android's import it explicitly. Declares no members.
 */
public interface Handler {
}
