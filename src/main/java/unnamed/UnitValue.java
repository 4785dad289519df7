/*
 * Singleton with a private constructor, so compare it by identity with INSTANCE. toString prints
 * kotlin.Unit.
 */
package unnamed;

/** The "no value" result that this code's Java function objects return (the role of kotlin.Unit). */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
