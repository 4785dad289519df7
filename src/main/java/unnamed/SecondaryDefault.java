/*
 * A stateless singleton: the private constructor leaves INSTANCE the only value, and toString
 * returns a fixed name.
 */
package unnamed;

/** The secondary default (the default value of LocalDefaults.secondary; ValueProvider 7). */
public final class SecondaryDefault extends DefaultsHolder {
    public static final SecondaryDefault INSTANCE = new SecondaryDefault();

    private SecondaryDefault() {
    }

    @Override
    public String toString() {
        return "SecondaryDefault";
    }
}
