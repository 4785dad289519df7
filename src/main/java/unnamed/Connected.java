package unnamed;

/** The connected socket state as `instanceof Connected` tests it; ConnectedState implements it. */
public interface Connected {
}
