/*
 * An immutable record of a macro's parts; the constructor takes them as body, defaultArg,
 * argCount, which is not the field order.
 */
package unnamed;

import java.util.List;

/** A user macro as the math parser reads it: argument count, default of the optional first argument (or null), body. */
public class MacroDef {
    public final int argCount;
    public final String defaultArg;
    public final List body;

    public MacroDef(List body, String defaultArg, int argCount) {
        this.body = body;
        this.defaultArg = defaultArg;
        this.argCount = argCount;
    }
}
