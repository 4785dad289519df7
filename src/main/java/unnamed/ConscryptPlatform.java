/*
 * TLS platform hooks backed by the Conscrypt library. Availability is decided once at class load,
 * and protocol calls act only on sockets that Conscrypt reports as its own. Other sockets get a
 * null selected protocol and are left unchanged by setProtocols.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/** Conscrypt backed implementation of {@link TlsPlatform}. */
public final class ConscryptPlatform implements TlsPlatform {
    public static final ConscryptFactory FACTORY = new ConscryptFactory();
    public static final boolean AVAILABLE;

    static {
        // AVAILABLE becomes true only when the Version class is found and both
        // Conscrypt.isAvailable and ConscryptSupport.isSupported agree; a missing library leaves
        // it false instead of failing class loading.
        boolean available = false;
        try {
            // Probe for Conscrypt without initializing the class
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptSupport.isSupported()) {
                available = true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException e) {}
        AVAILABLE = available;
    }

    @Override
    public final boolean isConscrypt(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final boolean isAvailable() {
        return AVAILABLE;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        if (isConscrypt(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final void setProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        protocols.getClass();
        if (isConscrypt(sslSocket)) {
            // Session tickets are switched on before the application protocol names from
            // StringFormat.protocolNames are set.
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ProtocolConstants platform = ProtocolConstants.INSTANCE;
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) StringFormat.protocolNames(protocols).toArray(new String[0]));
        }
    }

}
