/*
 * Builds the kotlinx UInt serializer once, at class load, wrapped by SerialBridge.fromK into the
 * m82 type callers expect.
 */
package unnamed;

import kotlin.UInt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Holder of the unsigned 32-bit number serializer (kotlinx UIntSerializer, served): a.
 */
public final class zk5 {
    public static final m82 a = SerialBridge.fromK(BuiltinSerializersKt.serializer(UInt.Companion));

    private zk5() {
    }
}
