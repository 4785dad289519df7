/*
 * Exposes the kotlinx unsigned-long serializer's descriptor as a vn4, converted once by
 * SerialBridge when the class loads.
 */
package unnamed;

import kotlin.ULong;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Holder of the unsigned 64-bit serializer's descriptor (kotlinx ULongSerializer): b, an inline
 * descriptor named kotlin.ULong.
 */
public final class el5 {
    public static final vn4 b = SerialBridge.fromReal(BuiltinSerializersKt.serializer(ULong.Companion).getDescriptor());

    private el5() {
    }
}
