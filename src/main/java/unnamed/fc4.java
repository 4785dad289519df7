package unnamed;

/** Another name for {@link ResponsePayload}, an HTTP response body. */
public abstract class fc4 extends ResponsePayload {
}
