/*
 * isSupported accepts a type only when its qualifies check passes and it is one of the four TYPE
 * constants. Those constants sit in a set built once when the class is initialized.
 */
package unnamed;

import java.util.Set;

public abstract class TypeSupport {
    public static final Set supportedTypes = ArrayUtil.toSet(
            new TreeNode2[]{AlphaType.TYPE, BetaType.TYPE, GammaType.TYPE, DeltaType.TYPE});

    public static final boolean isSupported(TreeNode2 type) {
        return type.qualifies() && supportedTypes.contains(type);
    }
}
