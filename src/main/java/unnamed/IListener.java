package unnamed;

/**
 * Listener contract of the parser and the download store (AbstractListener implements it). No
 * caller calls a member through this name, so it declares none.
 */
public interface IListener {
}
