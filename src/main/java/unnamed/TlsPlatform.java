/*
 * Contract for one TLS provider's sockets: isAvailable reports whether the provider can be used,
 * isConscrypt whether a given socket is the provider's own; setProtocols offers ALPN protocols,
 * and getSelectedProtocol reads back the one chosen.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/** TLS extensions (ALPN, session tickets) for one TLS provider's sockets. */
public interface TlsPlatform {
    boolean isConscrypt(SSLSocket sslSocket);

    boolean isAvailable();

    /** The protocol ALPN picked on this socket, or null. */
    String getSelectedProtocol(SSLSocket sslSocket);

    /** Offers protocols (OkHttp Protocol values) over ALPN on this socket. */
    void setProtocols(SSLSocket sslSocket, String hostname, List protocols);
}
