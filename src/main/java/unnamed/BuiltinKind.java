package unnamed;

/**
 * Another name for the PrimitiveKinds holder (BuiltinKind.BOOLEAN is PrimitiveKinds.BOOLEAN).
 */
public abstract class BuiltinKind extends PrimitiveKinds {
}
