package unnamed;

/** The request an ActionHandler2 runs. */
public interface ActionRequest {
}
