/*
 * Names the eight structural descriptor kinds and lists them, with the primitive kinds, in one
 * list.
 */
package unnamed;

import java.util.List;

/**
 * The descriptor kinds by name, and ALL of them (primitive kinds included) for mapping back from
 * the served kotlinx kinds.
 */
public abstract class SerialKinds {
    public static final zn4 CLASS = zn4.a;
    public static final zn4 LIST = zn4.b;
    public static final zn4 MAP = zn4.c;
    public static final zn4 ENUM = zn4.d;
    public static final zn4 OBJECT = zn4.e;
    public static final zn4 CONTEXTUAL = zn4.f;
    public static final zn4 SEALED = zn4.g;
    public static final zn4 OPEN = zn4.h;

    /**
     * An unmodifiable list in fixed order, eight structural kinds then nine primitive ones;
     * List.of rejects nulls, so class initialisation fails if any constant is null.
     */
    public static final List<FlagUtils> ALL = List.of(CLASS, LIST, MAP, ENUM, OBJECT, CONTEXTUAL, SEALED, OPEN,
            PrimitiveKinds.BOOLEAN, PrimitiveKinds.BYTE, PrimitiveKinds.CHAR, PrimitiveKinds.SHORT, PrimitiveKinds.INT,
            PrimitiveKinds.LONG, PrimitiveKinds.FLOAT, PrimitiveKinds.DOUBLE, PrimitiveKinds.STRING);

    /**
     * True for the kinds written as a JSON object or array rather than a single value.
     */
    public static boolean isStructure(FlagUtils kind) {
        // Compared by identity; ENUM, CONTEXTUAL and every primitive kind give false.
        return kind == CLASS || kind == LIST || kind == MAP || kind == OBJECT || kind == SEALED || kind == OPEN;
    }
}
