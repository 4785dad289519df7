package unnamed;

/** A no-argument Kotlin function object under this name (a {@link Provider}: get() and its other names reach one method). */
public interface Thunk extends Provider {
}
