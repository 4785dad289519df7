package unnamed;

/**
 * A value the files pass around under this short name (e.g. a state's equality policy); its users
 * give it its members.
 */
public interface i54 {
}
