/*
 * Wraps the local account store and holds no state of its own.
 */
package unnamed;

/** The account's sign-in state (its local store). */
public final class AuthRepository {
    public final AuthLocalSource local;

    public AuthRepository(AuthLocalSource local) {
        this.local = local;
    }
}
