package unnamed;

/** The user record kept in MMKV under "user_info" (User as JSON, read through json). */
public final class UserLocalSource {
    public final JsonCodec json;

    public UserLocalSource(JsonCodec json) {
        this.json = json;
    }
}
