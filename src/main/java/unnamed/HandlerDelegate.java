package unnamed;

/** What a DelegatingHandler hands its work to. */
public interface HandlerDelegate {
}
