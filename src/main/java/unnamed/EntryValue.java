package unnamed;

/** A value of the LaTeX command registry (MacroExpander.commands): something that builds a command's node. */
public interface EntryValue {
}
