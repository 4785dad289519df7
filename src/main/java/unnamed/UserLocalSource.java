/*
 * Carries the TypedJson used to read and write the stored user record and keeps no other state.
 */
package unnamed;

/** The user record kept in MMKV under "user_info" (User as JSON, read through json). */
public final class UserLocalSource {
    public final TypedJson json;

    public UserLocalSource(TypedJson json) {
        this.json = json;
    }
}
