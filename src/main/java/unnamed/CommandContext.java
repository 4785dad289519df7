/*
 * Gives MathListParser commands a class-wide command table taken from MacroExpander, together with
 * the per-parse context and scope. Macro bodies are expanded by a new MacroExpander built on every
 * call from the context's TreeBuilder view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What MathListParser needs to run commands: the parser (context), its helper (scope), the command table, macro expansion. */
public final class CommandContext {
    /** The registered commands: builders maps a command name to its CommandBuilder. */
    public static final class Commands {
        public final Map builders;

        Commands(Map builders) {
            this.builders = builders;
        }
    }

    /**
     * Built once at class initialisation and shared by every instance; it holds whatever
     * MacroExpander.commands.entries referred to at that moment.
     */
    public static final Commands commands = new Commands(MacroExpander.commands.entries);

    public final MathListParser context;
    public final ParserHelper scope;

    public CommandContext(MathListParser context, ParserHelper scope) {
        this.context = context;
        this.scope = scope;
    }

    /** A user macro's body with its parameters replaced by arguments. */
    public ArrayList expandArguments(ArrayList arguments, List body) {
        return new MacroExpander(TreeBuilder.of(context), null).expandNodes(arguments, body);
    }
}
