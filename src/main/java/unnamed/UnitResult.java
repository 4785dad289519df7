package unnamed;

/** The Unit value under the name some actions return it by. */
public final class UnitResult {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = VALUE;

    private UnitResult() {
    }
}
