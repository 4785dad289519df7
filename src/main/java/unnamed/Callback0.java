package unnamed;

/** A no-argument callback (Kotlin () -> Unit): a Provider, called as get()/invoke(). */
public interface Callback0 extends Provider {
}
