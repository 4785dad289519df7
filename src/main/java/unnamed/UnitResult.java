/*
 * Keeps kotlin.Unit as VALUE, plus a separate singleton of its own type. INSTANCE is not
 * kotlin.Unit; it only prints like it through toString.
 */
package unnamed;

/** The Unit value under the name some actions return it by. */
public final class UnitResult {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;
    /** The same value as an object of this type (files that keep it in a UnitResult local). (app) */
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
