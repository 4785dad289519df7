/*
 * Exposes as TYPE the kotlinx UByte serializer's descriptor, converted by SerialBridge.fromReal;
 * it is built once, when the class is initialized.
 */
package unnamed;

import kotlin.UByte;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Holder of the descriptor of the kotlin.UByte serializer (served kotlinx), an inline descriptor:
 * TYPE.
 */
public final class GammaType {
    public static final TreeNode2 TYPE = SerialBridge.fromReal(BuiltinSerializersKt.serializer(UByte.Companion).getDescriptor());

    private GammaType() {
    }
}
