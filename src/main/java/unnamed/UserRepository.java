/*
 * Gives access to the user record through a single UserLocalSource held in a final field.
 */
package unnamed;

/** The signed-in user's record (its local store). */
public final class UserRepository {
    public final UserLocalSource local;

    public UserRepository(UserLocalSource local) {
        this.local = local;
    }
}
