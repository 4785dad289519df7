/*
 * Adds the macro's name to MacroDef; the constructor takes the name second, between body and
 * defaultArg.
 */
package unnamed;

import java.util.List;

/** A user macro (\newcommand, \def, \DeclareMathOperator) as its definition records it; it is a {@link MacroDef}. */
public class MacroDefinition extends MacroDef {
    public final String name;

    public MacroDefinition(List body, String name, String defaultArg, int argCount) {
        super(body, defaultArg, argCount);
        this.name = name;
    }
}
