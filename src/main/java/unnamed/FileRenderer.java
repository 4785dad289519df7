package unnamed;

import java.util.List;

/**
 * Static helpers of several areas. For descriptors: wrap turns a list of descriptors into an
 * array, an empty one for null or empty (kotlinx compactArray).
 */
public final class FileRenderer {

    private FileRenderer() {
    }

    public static TreeNode2[] wrap(List descriptors) {
        if (descriptors == null || descriptors.isEmpty()) {
            return SerialBridge.NO_DESCRIPTORS;
        }
        return (TreeNode2[]) descriptors.toArray(new TreeNode2[0]);
    }

    /** The lock snapshot state records are changed under (compose). */
    public static final Object lock = SnapshotState.LOCK;

    /** kotlinx's message for a class without a serializer (classRef: a KClass or ClassRefs). (grab2) */
    public static String notFoundMessage(Object classRef) {
        String name = classRef instanceof kotlin.reflect.KClass ? ((kotlin.reflect.KClass) classRef).getSimpleName()
                : classRef instanceof ClassRefs ? ((ClassRefs) classRef).getName() : String.valueOf(classRef);
        return "Serializer for class '" + name + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n";
    }

    /** The class of a Kotlin type (its classifier). (grab2) */
    public static Object classOf(kotlin.reflect.KType type) {
        return type.getClassifier();
    }

    /** A collapsed selection at offset with its affinity (-1 in the low 32 bits: Start, -2: End). (grab2) */
    public static long packSelection(int offset, Affinity affinity) {
        return (long) offset << 32 | (affinity == Affinity.Start ? 0xffffffffL : 0xfffffffeL);
    }
}
