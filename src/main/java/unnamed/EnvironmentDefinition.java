/*
 * Extends EnvDef with the environment's name. The begin and end code are held twice, as its own
 * fields and as EnvDef's left and right, which are the same list objects.
 */
package unnamed;

import java.util.List;

/** A user environment (\newenvironment) as its definition records it; it is an {@link EnvDef}. */
public class EnvironmentDefinition extends EnvDef {
    public final String name;
    public final List beginCode;
    public final List endCode;

    public EnvironmentDefinition(String name, int argCount, List beginCode, List endCode, String defaultArg) {
        super(argCount, defaultArg, beginCode, endCode);
        this.name = name;
        this.beginCode = beginCode;
        this.endCode = endCode;
    }
}
