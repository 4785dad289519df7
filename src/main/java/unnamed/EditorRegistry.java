package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Static helpers of several areas. For serialization: throwMissingFields fails a deserializing
 * constructor whose required elements were not all read (kotlinx MissingFieldException naming
 * them).
 */
public final class EditorRegistry {

    private EditorRegistry() {
    }

    public static void throwMissingFields(int seen, int goldenMask, TreeNode2 descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, SerialBridge.toReal(descriptor));
    }
}
