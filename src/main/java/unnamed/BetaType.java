/*
 * Builds the ULong serializer's descriptor once, when the class loads, and keeps the TreeNode2
 * that SerialBridge.fromReal makes from it in TYPE.
 */
package unnamed;

import kotlin.ULong;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Holder of the descriptor of the kotlin.ULong serializer (served kotlinx), an inline descriptor:
 * TYPE.
 */
public final class BetaType {
    public static final TreeNode2 TYPE = SerialBridge.fromReal(BuiltinSerializersKt.serializer(ULong.Companion).getDescriptor());

    private BetaType() {
    }
}
