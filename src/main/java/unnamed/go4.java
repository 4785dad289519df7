/*
 * Holds one shared ao4 that wraps kotlinx's empty serializers module, created once when the class
 * loads.
 */
package unnamed;

import kotlinx.serialization.modules.SerializersModuleBuildersKt;

/** The empty serializers module (kotlinx EmptySerializersModule) under its short name. */
public final class go4 {
    public static final ao4 a = new ao4(SerializersModuleBuildersKt.EmptySerializersModule());

    private go4() {
    }
}
