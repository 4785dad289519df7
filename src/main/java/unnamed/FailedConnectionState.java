package unnamed;

/** A failed chat socket under the name the status banner uses: the socket's ErrorState implements it. */
public interface FailedConnectionState extends ConnectionState {
}
