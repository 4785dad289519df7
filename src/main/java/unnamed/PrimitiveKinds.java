package unnamed;

/**
 * The primitive kinds, one per served kotlinx PrimitiveKind.
 */
public abstract class PrimitiveKinds {
    public static final PrimitiveKind BOOLEAN = new PrimitiveKind("BOOLEAN", kotlinx.serialization.descriptors.PrimitiveKind.BOOLEAN.INSTANCE);
    public static final PrimitiveKind BYTE = new PrimitiveKind("BYTE", kotlinx.serialization.descriptors.PrimitiveKind.BYTE.INSTANCE);
    public static final PrimitiveKind CHAR = new PrimitiveKind("CHAR", kotlinx.serialization.descriptors.PrimitiveKind.CHAR.INSTANCE);
    public static final PrimitiveKind SHORT = new PrimitiveKind("SHORT", kotlinx.serialization.descriptors.PrimitiveKind.SHORT.INSTANCE);
    public static final PrimitiveKind INT = new PrimitiveKind("INT", kotlinx.serialization.descriptors.PrimitiveKind.INT.INSTANCE);
    public static final PrimitiveKind LONG = new PrimitiveKind("LONG", kotlinx.serialization.descriptors.PrimitiveKind.LONG.INSTANCE);
    public static final PrimitiveKind FLOAT = new PrimitiveKind("FLOAT", kotlinx.serialization.descriptors.PrimitiveKind.FLOAT.INSTANCE);
    public static final PrimitiveKind DOUBLE = new PrimitiveKind("DOUBLE", kotlinx.serialization.descriptors.PrimitiveKind.DOUBLE.INSTANCE);
    public static final PrimitiveKind STRING = new PrimitiveKind("STRING", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
}
