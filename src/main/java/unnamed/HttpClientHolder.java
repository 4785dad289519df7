/*
 * Holds one shared connection factory in a volatile static field, so when one thread replaces it
 * every other thread sees the new one.
 */
package unnamed;

/** The connection factory downloads use. */
public final class HttpClientHolder {
    public static volatile ConnectionFactory client = new ConnectionFactory(15000, 20000);

    private HttpClientHolder() {
    }
}
