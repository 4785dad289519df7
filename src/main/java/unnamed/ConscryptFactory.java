package unnamed;

/** The factory object {@link ConscryptPlatform#FACTORY} for the Conscrypt TLS platform. */
public final class ConscryptFactory {
}
