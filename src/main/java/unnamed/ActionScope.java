package unnamed;

/** The scope an ActionHandler2 runs a request in. */
public interface ActionScope {
}
