/*
 * Keeps a static registry of command names, each bound to the parser object that handles it. Also
 * expands user-defined macros in a list of math nodes. expandNodes walks the nodes. Text
 * containing # has #1..#9 replaced by argument nodes. A command found in the context's macro table
 * has its arguments expanded first, then its body expanded with them. Any other command, and any
 * node with children, is rebuilt with expanded contents. expandNode wraps the result of one node
 * so callers always get a single node back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MacroExpander {
    /**
     * Its macros map supplies the user-defined macros, looked up by command name during expansion.
     */
    public final TreeBuilder context;
    public final Scope scope;

    /**
     * Built once when the class loads and shared by every MacroExpander.
     */
    public static final OrderedRegistry commands = buildCommands();
    private static OrderedRegistry buildCommands() {
        // Each putAll registers every name in its array against one parser instance, so aliases
        // such as color and textcolor share a parser.
        OrderedRegistry map = new OrderedRegistry(0, false);

        // Fractions
        map.putAll(new String[]{"frac"}, new CommandParser(12));
        // The integer argument selects a case within one parser class, and the same number means
        // different things across classes: CommandParser(12) handles frac while
        // LatexCommandParser(12) handles the ! spacing command.
        map.putAll(new String[]{"dfrac"}, new CommandParser(13));
        map.putAll(new String[]{"tfrac"}, new CommandParser(14));
        map.putAll(new String[]{"cfrac"}, new CommandParser(15));
        map.putAll(new String[]{"binom"}, new CommandParser(16));
        map.putAll(new String[]{"tbinom"}, new CommandParser(17));
        map.putAll(new String[]{"dbinom"}, new CommandParser(18));

        // Roots
        map.putAll(new String[]{"sqrt"}, new LatexCommandParser(6));

        // Big operators
        map.putAll(new String[]{
            "sum", "prod", "int", "oint", "iint", "iiint", "bigcup", "bigcap",
            "bigvee", "bigwedge", "coprod", "bigoplus", "bigotimes", "bigsqcup",
            "bigodot", "biguplus", "lim", "max", "min", "sup", "inf", "limsup",
            "liminf", "det", "gcd", "deg", "dim", "ker", "arg", "hom"
        }, new CommandParser(6));

        // Delimiters
        map.putAll(new String[]{"left"}, new CommandParser(10));
        // All sixteen sized-delimiter names, from big to Biggm, share a single CommandParser(11)
        // instance.
        map.putAll(new String[]{
            "big", "Big", "bigg", "Bigg", "bigl", "Bigl", "biggl", "Biggl",
            "bigr", "Bigr", "biggr", "Biggr", "bigm", "Bigm", "biggm", "Biggm"
        }, new CommandParser(11));

        // Font variants (long names)
        Map<String, FontVariant> fontEntries = CopyMap.of(
            new ConfigEntry("mathbf", FontVariant.BOLD),
            new ConfigEntry("textbf", FontVariant.BOLD),
            new ConfigEntry("boldsymbol", FontVariant.BOLD_SYMBOL),
            new ConfigEntry("bm", FontVariant.BOLD_SYMBOL),
            new ConfigEntry("mathit", FontVariant.ITALIC),
            new ConfigEntry("textit", FontVariant.ITALIC),
            new ConfigEntry("mathrm", FontVariant.ROMAN),
            new ConfigEntry("textrm", FontVariant.ROMAN),
            new ConfigEntry("mathsf", FontVariant.SANS_SERIF),
            new ConfigEntry("textsf", FontVariant.SANS_SERIF),
            new ConfigEntry("mathtt", FontVariant.MONOSPACE),
            new ConfigEntry("texttt", FontVariant.MONOSPACE),
            new ConfigEntry("mathbb", FontVariant.BLACKBOARD_BOLD),
            new ConfigEntry("Bbb", FontVariant.BLACKBOARD_BOLD),
            new ConfigEntry("mathfrak", FontVariant.FRAKTUR),
            new ConfigEntry("mathscr", FontVariant.SCRIPT),
            new ConfigEntry("mathcal", FontVariant.CALLIGRAPHIC),
            new ConfigEntry("symbf", FontVariant.BOLD_SYMBOL),
            new ConfigEntry("symit", FontVariant.ITALIC),
            new ConfigEntry("symsf", FontVariant.SANS_SERIF),
            new ConfigEntry("symrm", FontVariant.ROMAN)
        );
        // Long font names get FontCommand with 0 and short names below get 1, so mathbf and bf
        // resolve to the same FontVariant but through differently built parsers.
        for (var entry : fontEntries.entrySet()) {
            map.putAll(new String[]{entry.getKey()}, new FontCommand(entry.getValue(), 0));
        }

        // Font variants (short names)
        Map<String, FontVariant> shortFontEntries = CopyMap.of(
            new ConfigEntry("bf", FontVariant.BOLD),
            new ConfigEntry("it", FontVariant.ITALIC),
            new ConfigEntry("rm", FontVariant.ROMAN),
            new ConfigEntry("sf", FontVariant.SANS_SERIF),
            new ConfigEntry("tt", FontVariant.MONOSPACE),
            new ConfigEntry("cal", FontVariant.CALLIGRAPHIC),
            new ConfigEntry("frak", FontVariant.FRAKTUR),
            new ConfigEntry("scr", FontVariant.SCRIPT)
        );
        for (var entry : shortFontEntries.entrySet()) {
            map.putAll(new String[]{entry.getKey()}, new FontCommand(entry.getValue(), 1));
        }

        // Math styles
        Map<String, MathStyle> styleEntries = CopyMap.of(
            new ConfigEntry("displaystyle", MathStyle.DISPLAY),
            new ConfigEntry("textstyle", MathStyle.TEXT),
            new ConfigEntry("scriptstyle", MathStyle.SCRIPT),
            new ConfigEntry("scriptscriptstyle", MathStyle.SCRIPT_SCRIPT)
        );
        // StyleCommand is reused with different second arguments: 2 for math styles, 3 for font
        // sizes, 0 for accents and 1 for extensible arrows.
        for (var entry : styleEntries.entrySet()) {
            map.putAll(new String[]{entry.getKey()}, new StyleCommand(entry.getValue(), 2));
        }

        // Font sizes
        Map<String, FontSize> sizeEntries = CopyMap.of(
            new ConfigEntry("tiny", FontSize.TINY),
            new ConfigEntry("scriptsize", FontSize.SCRIPT_SIZE),
            new ConfigEntry("footnotesize", FontSize.FOOTNOTE_SIZE),
            new ConfigEntry("small", FontSize.SMALL),
            new ConfigEntry("normalsize", FontSize.NORMAL_SIZE),
            new ConfigEntry("large", FontSize.LARGE),
            new ConfigEntry("Large", FontSize.LARGE_2),
            new ConfigEntry("LARGE", FontSize.LARGE_3),
            new ConfigEntry("huge", FontSize.HUGE),
            new ConfigEntry("Huge", FontSize.HUGE_2)
        );
        for (var entry : sizeEntries.entrySet()) {
            map.putAll(new String[]{entry.getKey()}, new StyleCommand(entry.getValue(), 3));
        }

        // Text mode
        map.putAll(new String[]{"text", "mbox"}, new LatexCommandParser(25));

        // Accents
        Map<String, AccentType> accentEntries = CopyMap.of(
            new ConfigEntry("hat", AccentType.HAT),
            new ConfigEntry("tilde", AccentType.TILDE),
            new ConfigEntry("widetilde", AccentType.TILDE),
            new ConfigEntry("bar", AccentType.OVERLINE),
            new ConfigEntry("overline", AccentType.OVERLINE),
            new ConfigEntry("underline", AccentType.UNDERLINE),
            new ConfigEntry("dot", AccentType.DOT),
            new ConfigEntry("ddot", AccentType.DDOT),
            new ConfigEntry("dddot", AccentType.DDDOT),
            new ConfigEntry("vec", AccentType.VEC),
            new ConfigEntry("overbrace", AccentType.OVERBRACE),
            new ConfigEntry("underbrace", AccentType.UNDERBRACE),
            new ConfigEntry("widehat", AccentType.WIDEHAT),
            new ConfigEntry("overrightarrow", AccentType.OVERRIGHTARROW),
            new ConfigEntry("overleftarrow", AccentType.OVERLEFTARROW),
            new ConfigEntry("cancel", AccentType.CANCEL),
            new ConfigEntry("bcancel", AccentType.BCANCEL),
            new ConfigEntry("xcancel", AccentType.XCANCEL),
            new ConfigEntry("grave", AccentType.GRAVE),
            new ConfigEntry("acute", AccentType.ACUTE),
            new ConfigEntry("check", AccentType.CHECK),
            new ConfigEntry("breve", AccentType.BREVE),
            new ConfigEntry("ring", AccentType.RING),
            new ConfigEntry("mathring", AccentType.RING),
            new ConfigEntry("overbracket", AccentType.OVERBRACKET),
            new ConfigEntry("underbracket", AccentType.UNDERBRACKET)
        );
        // Several names map to the same AccentType, e.g. bar and overline both give OVERLINE, but
        // each name gets its own StyleCommand instance.
        for (var entry : accentEntries.entrySet()) {
            map.putAll(new String[]{entry.getKey()}, new StyleCommand(entry.getValue(), 0));
        }

        // Extensible arrows
        Map<String, ArrowType> arrowEntries = CopyMap.of(
            new ConfigEntry("xrightarrow", ArrowType.RIGHT),
            new ConfigEntry("xleftarrow", ArrowType.LEFT),
            new ConfigEntry("xleftrightarrow", ArrowType.BOTH),
            new ConfigEntry("xhookrightarrow", ArrowType.HOOK_RIGHT),
            new ConfigEntry("xhookleftarrow", ArrowType.HOOK_LEFT),
            new ConfigEntry("xRightarrow", ArrowType.RIGHT_DOUBLE),
            new ConfigEntry("xLeftarrow", ArrowType.LEFT_DOUBLE),
            new ConfigEntry("xLeftrightarrow", ArrowType.BOTH_DOUBLE),
            new ConfigEntry("xmapsto", ArrowType.MAPSTO)
        );
        for (var entry : arrowEntries.entrySet()) {
            map.putAll(new String[]{entry.getKey()}, new StyleCommand(entry.getValue(), 1));
        }

        // Stacked content
        map.putAll(new String[]{"overset", "stackrel"}, new CommandParser(4));
        map.putAll(new String[]{"underset"}, new CommandParser(5));

        // Spacing
        map.putAll(new String[]{","}, new LatexCommandParser(7));
        map.putAll(new String[]{":"}, new LatexCommandParser(8));
        map.putAll(new String[]{";"}, new LatexCommandParser(9));
        map.putAll(new String[]{"quad"}, new LatexCommandParser(10));
        map.putAll(new String[]{"qquad"}, new LatexCommandParser(11));
        map.putAll(new String[]{"!"}, new LatexCommandParser(12));
        map.putAll(new String[]{"hspace"}, new LatexCommandParser(13));

        // Color
        map.putAll(new String[]{"color", "textcolor"}, new CommandParser(7));
        map.putAll(new String[]{"colorbox"}, new CommandParser(8));
        map.putAll(new String[]{"fcolorbox"}, new CommandParser(9));

        // Boxing
        map.putAll(new String[]{"boxed"}, new LatexCommandParser(14));
        map.putAll(new String[]{"enclose"}, new LatexCommandParser(17));
        map.putAll(new String[]{"phantom"}, new LatexCommandParser(18));
        map.putAll(new String[]{"smash"}, new LatexCommandParser(19));
        map.putAll(new String[]{"vphantom"}, new LatexCommandParser(20));
        map.putAll(new String[]{"hphantom"}, new LatexCommandParser(21));
        map.putAll(new String[]{"not"}, new LatexCommandParser(22));
        map.putAll(new String[]{"fbox"}, new LatexCommandParser(23));
        map.putAll(new String[]{"mathclap"}, new LatexCommandParser(24));
        map.putAll(new String[]{"mathllap"}, new LatexCommandParser(15));
        map.putAll(new String[]{"mathrlap"}, new LatexCommandParser(16));

        // Links
        map.putAll(new String[]{"href"}, new CommandParser(19));
        map.putAll(new String[]{"url"}, new CommandParser(20));

        // Macros
        map.putAll(new String[]{"newcommand", "renewcommand"}, new CommandParser(21));
        map.putAll(new String[]{"def"}, new CommandParser(22));
        map.putAll(new String[]{"DeclareMathOperator"}, new CommandParser(23));
        map.putAll(new String[]{"newenvironment", "renewenvironment"}, new CommandParser(24));

        // Arrays / matrices
        map.putAll(new String[]{"hline"}, new LatexCommandParser(26));
        map.putAll(new String[]{"cline"}, new LatexCommandParser(27));
        map.putAll(new String[]{"multicolumn"}, new LatexCommandParser(28));

        // Label
        map.putAll(new String[]{"label"}, new LatexCommandParser(1));
        map.putAll(new String[]{"ref"}, new LatexCommandParser(2));
        map.putAll(new String[]{"eqref"}, new LatexCommandParser(3));
        map.putAll(new String[]{"tag"}, new LatexCommandParser(4));

        // Substack and sideset
        map.putAll(new String[]{"substack"}, new LatexCommandParser(5));
        map.putAll(new String[]{"sideset"}, new CommandParser(0));
        map.putAll(new String[]{"tensor"}, new CommandParser(1));
        map.putAll(new String[]{"indices"}, new CommandParser(2));
        map.putAll(new String[]{"prescript"}, new CommandParser(3));

        // These character and command sets are handed only to the dots parser registered below.
        Set<Character> binaryChars = ArrayUtil.setOf(new Character[]{'+', '-', '*', '=', '<', '>'});
        Set<String> spacedCommands = ArrayUtil.setOf(new String[]{
            "times", "cdot", "pm", "mp", "leq", "geq", "le", "ge", "neq",
            "equiv", "approx", "sim", "rightarrow", "leftarrow", "Rightarrow",
            "Leftarrow", "subset", "supset", "subseteq", "supseteq", "in",
            "oplus", "otimes"
        });

        // Named operators
        map.putAll(new String[]{
            "sin", "cos", "tan", "cot", "sec", "csc", "arcsin", "arccos",
            "arctan", "sinh", "cosh", "tanh", "coth", "ln", "log", "exp",
            "lg", "sgn", "lcm"
        }, new CommandParser(25));
        map.putAll(new String[]{"operatorname"}, new CommandParser(26));
        map.putAll(new String[]{"mathop"}, new CommandParser(27));

        // Modulo
        map.putAll(new String[]{"bmod"}, new CommandParser(28));
        map.putAll(new String[]{"pmod"}, new CommandParser(29));
        // mod uses LatexCommandParser while bmod and pmod use CommandParser.
        map.putAll(new String[]{"mod"}, new LatexCommandParser(0));

        // Dots
        map.putAll(new String[]{"dots"}, new SpecialCommand(0, binaryChars, spacedCommands));

        // Headings
        Map<String, HeadingLevel> sectionEntries = CopyMap.of(
            new ConfigEntry("section", HeadingLevel.SECTION),
            new ConfigEntry("subsection", HeadingLevel.SUBSECTION),
            new ConfigEntry("subsubsection", HeadingLevel.SUBSUBSECTION),
            new ConfigEntry("paragraph", HeadingLevel.PARAGRAPH),
            new ConfigEntry("subparagraph", HeadingLevel.SUBPARAGRAPH)
        );
        for (var entry : sectionEntries.entrySet()) {
            // Each heading parser receives its own command name as well as its HeadingLevel.
            map.putAll(new String[]{entry.getKey()}, new SpecialCommand(1, entry.getKey(), entry.getValue()));
        }

        // BiDi
        map.putAll(new String[]{"RLE"}, new LatexCommandParser(29));
        // RLE is handled by LatexCommandParser(29), while LRE, textarabic and texthebrew use
        // DirectionCommand with 0, 1 and 2.
        map.putAll(new String[]{"LRE"}, new DirectionCommand(0));
        map.putAll(new String[]{"textarabic"}, new DirectionCommand(1));
        map.putAll(new String[]{"texthebrew"}, new DirectionCommand(2));

        return map;
    }

    public MacroExpander(TreeBuilder context, Scope scope) {
        this.context = context;
        this.scope = scope;
    }

    /**
     * Returns a new flat list in input order, where one input node may contribute one or several
     * output nodes. arguments holds already expanded nodes: #1 reads index 0. Note the parameter
     * order is (arguments, nodes), the reverse of expandNode.
     */
    public final ArrayList expandNodes(ArrayList arguments, List nodes) {
        ArrayList result = new ArrayList<>();
        for (MathNode node : (Iterable<MathNode>) nodes) {
            List expanded;
            if (node instanceof TextNode) {
                String text = ((TextNode) node).text;
                int i = 0;
                // Text with no # is passed through as the same node, without being copied.
                if (StringSearch.contains(text, "#", false)) {
                    // Replace #1..#9 with the matching argument, keep other text as is
                    ArrayList parts = new ArrayList<>();
                    expanded = parts;
                    while (i < text.length()) {
                        if (text.charAt(i) == '#') {
                            int next = i + 1;
                            // Only one digit is read, so in "#12" with one argument, #1 becomes
                            // that argument and the 2 is kept as a separate TextNode "2".
                            if (next < text.length() && Character.isDigit(text.charAt(next))) {
                                int index = Integer.parseInt(String.valueOf(text.charAt(next)));
                                // #0, or a number above the argument count, stays literal: with
                                // two arguments, "#3" yields a TextNode "#3".
                                if (index > 0 && index <= arguments.size()) {
                                    index--;
                                    parts.add(arguments.get(index));
                                } else {
                                    parts.add(new TextNode(null, "#" + text.charAt(next)));
                                }
                                i += 2;
                                continue;
                            }
                        }
                        // A # not followed by a digit, including one at the very end of the text,
                        // becomes its own TextNode "#".
                        if (text.charAt(i) == '#') {
                            parts.add(new TextNode(null, "#"));
                            i++;
                            continue;
                        }
                        int end;
                        // Scans to the next # or the end of the text; that run becomes one
                        // TextNode, e.g. "a#1b" with argument X yields "a", X, "b".
                        for (end = i; end < text.length() && text.charAt(end) != '#'; end++) {}
                        if (end > i) {
                            parts.add(new TextNode(null, text.substring(i, end)));
                        }
                        i = end;
                    }
                } else {
                    expanded = CollectionUtils.listOf(node);
                }
            } else if (node instanceof CommandNode) {
                // The macro table is read from the context on each command node.
                LinkedHashMap macros = (LinkedHashMap) this.context.macros;
                CommandNode command = (CommandNode) node;
                String name = command.name;
                MacroDefinition definition = (MacroDefinition) macros.get(name);
                List commandArguments = command.arguments;
                // Arguments are expanded against the outer call's arguments first, then the body
                // is expanded with these. So #n inside an argument refers to the enclosing macro,
                // while #n in the body refers to this call.
                if (definition != null) {
                    ArrayList expandedArguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(commandArguments, 10));
                    for (MathNode argument : (Iterable<MathNode>) commandArguments) {
                        expandedArguments.add(expandNode(argument, arguments));
                    }
                    // The body's nodes are spliced in directly, so a macro whose body has three
                    // nodes adds three entries to the result.
                    expanded = expandNodes(expandedArguments, definition.body);
                } else {
                    ArrayList expandedArguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(commandArguments, 10));
                    for (MathNode argument : (Iterable<MathNode>) commandArguments) {
                        expandedArguments.add(expandNode(argument, arguments));
                    }
                    // Only the name and the expanded arguments come from the original node; the
                    // other constructor slots are filled with EmptyValue.INSTANCE and null.
                    expanded = CollectionUtils.listOf(new CommandNode(name, expandedArguments, EmptyValue.INSTANCE, null));
                }
            } else {
                // Any other node keeps its type: a leaf is reused as is, and a container is
                // rebuilt through withChildren, with each child expanded to exactly one node.
                List children = node.getChildren();
                if (children.isEmpty()) {
                    expanded = CollectionUtils.listOf(node);
                } else {
                    ArrayList expandedChildren = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(children, 10));
                    for (MathNode child : (Iterable<MathNode>) children) {
                        expandedChildren.add(expandNode(child, arguments));
                    }
                    expanded = CollectionUtils.listOf(node.withChildren(expandedChildren));
                }
            }
            // Appending every expanded node keeps the result flat instead of nesting lists.
            MutableCollections.addAll(result, expanded);
        }
        return result;
    }

    /**
     * Expands one node and always returns exactly one node. A group keeps its GroupNode wrapper
     * around its expanded children. Any other node that expands to zero or several nodes is
     * wrapped in a new GroupNode. For example, a TextNode "#1#2" with two arguments expands to two
     * nodes and so comes back as a GroupNode holding both.
     */
    public final MathNode expandNode(MathNode node, ArrayList arguments) {
        if (node instanceof GroupNode) {
            return new GroupNode(expandNodes(arguments, ((GroupNode) node).children), null);
        }
        ArrayList expanded = expandNodes(arguments, CollectionUtils.listOf(node));
        if (expanded.size() == 1) {
            return (MathNode) expanded.get(0);
        }
        return new GroupNode(expanded, null);
    }
}
