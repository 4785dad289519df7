/*
 * Derives text, ordered name sets and hash codes from a descriptor, reading only its serial name,
 * element names, element descriptors and their kinds.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Text, element-name sets and hashes of descriptors, as kotlinx.serialization computes them.
 */
public final class DescriptorFormat {

    private DescriptorFormat() {
    }

    /** "name(element: elementSerialName, ...)" */
    public static String describe(TreeNode2 descriptor) {
        StringBuilder sb = new StringBuilder(descriptor.getName()).append('(');
        for (int i = 0; i < descriptor.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // For a descriptor "P" with elements x and y whose descriptors are named "kotlin.Int"
            // and "kotlin.String", this builds "P(x: kotlin.Int, y: kotlin.String)".
            sb.append(descriptor.getString(i)).append(": ").append(descriptor.getChild(i).getName());
        }
        return sb.append(')').toString();
    }

    /** The element names in index order (kotlinx cachedSerialNames). */
    public static Set elementNameSet(TreeNode2 descriptor) {
        // A holder supplies its own set, such as DescriptorImpl's precomputed one, so no new set
        // is built.
        if (descriptor instanceof SerialDescriptorHolder) {
            return ((SerialDescriptorHolder) descriptor).elementIndexNames();
        }
        // LinkedHashSet keeps index order, and a name that repeats is kept only once.
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < descriptor.size(); i++) {
            names.add(descriptor.getString(i));
        }
        return names;
    }

    /**
     * kotlinx hashCodeImpl: serial name, type parameters, then the elements' serial names and
     * kinds.
     */
    public static int hash(TreeNode2 descriptor, TreeNode2[] typeParameters) {
        int result = descriptor.getName().hashCode();
        // Arrays.hashCode combines the type parameters' own hash codes and gives 0 for a null
        // array.
        result = 31 * result + Arrays.hashCode(typeParameters);
        int namesHash = 1;
        int kindHash = 1;
        for (int i = 0; i < descriptor.size(); i++) {
            TreeNode2 element = descriptor.getChild(i);
            String name = element.getName();
            FlagUtils kind = element.getType();
            // The element descriptors' serial names are hashed, not the element names. For
            // example, one element named "a" gives 31 * 1 + 97 = 128, and a null name counts as 0.
            namesHash = 31 * namesHash + (name != null ? name.hashCode() : 0);
            kindHash = 31 * kindHash + (kind != null ? kind.hashCode() : 0);
        }
        result = 31 * result + namesHash;
        result = 31 * result + kindHash;
        return result;
    }
}
