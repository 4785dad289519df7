package unnamed;

/**
 * JSON settings for a kotlinx Json, by kind, under the name some chat files build them by; Policy
 * holds the settings of each kind (4 notification extras, 15 chat requests, 16 socket messages,
 * 21/22 file payloads).
 */
public class JsonSetup extends Policy {
    public JsonSetup(int kind) {
        super(kind);
    }
}
