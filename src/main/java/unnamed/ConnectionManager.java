package unnamed;

/** A client's open connection: its transport and, when one is open, its stream channel. */
public class ConnectionManager {
    public final TransportClient transport;
    public final StreamChannel channel;

    public ConnectionManager(TransportClient transport, StreamChannel channel) {
        this.transport = transport;
        this.channel = channel;
    }
}
