/*
 * A stateless singleton whose class load is the only effect; the private constructor means only
 * INSTANCE ever exists.
 */
package unnamed;

/**
 * The one-time start-up holder whose class initialization Initializer.LOADED forces. Holds no
 * state of its own: loading the class is the effect.
 */
public final class BootstrapHolder {
    public static final BootstrapHolder INSTANCE = new BootstrapHolder();

    private BootstrapHolder() {
    }
}
