package unnamed;

/** The platform's shared TLS/HTTP settings object (one instance). */
public final class ProtocolConstants {
    public static final ProtocolConstants INSTANCE = new ProtocolConstants();

    private ProtocolConstants() {
    }
}
