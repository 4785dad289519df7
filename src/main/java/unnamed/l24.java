/*
 * Exposes one constant, l, which is set to PrimitiveKinds.STRING at class load.
 */
package unnamed;

/**
 * The primitive kinds under their short name; l is STRING. (A holder of values, apart from the
 * kind classes, so that the kinds' class initialization has no cycle.)
 */
public final class l24 {
    public static final PrimitiveKind l = PrimitiveKinds.STRING;

    private l24() {
    }
}
