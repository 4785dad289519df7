/*
 * Publishes the unsigned-int serializer's descriptor as a TreeNode2, converted once by
 * SerialBridge.fromReal when the class is initialized.
 */
package unnamed;

import kotlin.UInt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Holder of the descriptor of the kotlin.UInt serializer (served kotlinx), an inline descriptor:
 * TYPE.
 */
public final class AlphaType {
    public static final TreeNode2 TYPE = SerialBridge.fromReal(BuiltinSerializersKt.serializer(UInt.Companion).getDescriptor());

    private AlphaType() {
    }
}
