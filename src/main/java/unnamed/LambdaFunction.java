package unnamed;

/** A one-argument callback (Kotlin (T) -> Unit) under this name, e.g. the login page's phone-number click; it is a {@link Callback}. */
public interface LambdaFunction extends Callback {
}
