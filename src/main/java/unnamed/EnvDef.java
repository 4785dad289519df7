/*
 * Records a user environment's argument count, its optional default argument, and the token lists
 * placed before and after its body. All fields are final and the lists are kept as given.
 */
package unnamed;

import java.util.List;

/** A user environment as the math parser reads it: argument count, optional default, code put before (left) and after (right) its content. */
public class EnvDef {
    public final int argCount;
    public final String defaultArg;
    public final List left;
    public final List right;

    public EnvDef(int argCount, String defaultArg, List left, List right) {
        this.argCount = argCount;
        this.defaultArg = defaultArg;
        this.left = left;
        this.right = right;
    }
}
