/*
 * Holds one descriptor, taken once at class load from kotlinx's built-in UShort serializer and
 * converted through SerialBridge.fromReal; the class cannot be instantiated.
 */
package unnamed;

import kotlin.UShort;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Holder of the descriptor of the kotlin.UShort serializer (served kotlinx), an inline descriptor:
 * TYPE.
 */
public final class DeltaType {
    public static final TreeNode2 TYPE = SerialBridge.fromReal(BuiltinSerializersKt.serializer(UShort.Companion).getDescriptor());

    private DeltaType() {
    }
}
