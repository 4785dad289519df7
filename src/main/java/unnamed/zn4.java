/*
 * Defines eight shared constants, each pairing an upper-case kind label with the matching kotlinx
 * serial kind object. The constructor is package-private, so code outside the package can only use
 * these eight instances rather than make its own.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * The non-primitive kinds: structures (class, list, map, object), enum, contextual and the two
 * polymorphic kinds. SerialKinds names them; d is ENUM.
 */
public final class zn4 extends FlagUtils {
    public static final zn4 a = new zn4("CLASS", kotlinx.serialization.descriptors.StructureKind.CLASS.INSTANCE);
    public static final zn4 b = new zn4("LIST", kotlinx.serialization.descriptors.StructureKind.LIST.INSTANCE);
    public static final zn4 c = new zn4("MAP", kotlinx.serialization.descriptors.StructureKind.MAP.INSTANCE);
    public static final zn4 d = new zn4("ENUM", SerialKind.ENUM.INSTANCE);
    public static final zn4 e = new zn4("OBJECT", kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE);
    public static final zn4 f = new zn4("CONTEXTUAL", SerialKind.CONTEXTUAL.INSTANCE);
    public static final zn4 g = new zn4("SEALED", kotlinx.serialization.descriptors.PolymorphicKind.SEALED.INSTANCE);
    public static final zn4 h = new zn4("OPEN", kotlinx.serialization.descriptors.PolymorphicKind.OPEN.INSTANCE);

    /**
     * Both arguments go straight to FlagUtils; the label is the short upper-case name such as
     * ENUM, not the kotlinx class name.
     */
    zn4(String kindName, SerialKind serialKind) {
        super(kindName, serialKind);
    }
}
