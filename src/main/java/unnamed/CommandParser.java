/*
 * Turns a single LaTeX-style command into a syntax-tree node for the math parser. Each
 * CommandParser instance holds a fixed classId, and parseCommand switches on it to choose one
 * parsing routine. Each routine pulls arguments through the TreeBuilder (readArgument, readItem)
 * and the TokenStream (peek, next), then builds the matching node. When a required argument is
 * missing, most routines return a TextNode holding either the command's literal name or empty text
 * instead of throwing. The macro and environment routines also write definitions into the parser's
 * macros and environments maps, so later commands in the same parse can see them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One class serves many commands. The handler's behaviour is chosen once by the constructor
 * argument, not by the command string, so the same command text gives different nodes under
 * different instances.
 */
public final class CommandParser implements CommandHandler {
    /**
     * Selects the switch branch in parseCommand. Values 0 to 28 each have their own case. Any
     * other value, including negatives, falls to the default branch, which builds a PMOD ModNode.
     */
    public final int classId;

    public CommandParser(int i) {
        this.classId = i;
    }

    @Override
    public final Node parseCommand(TreeBuilder parser, TokenStream layout, String command) {
        switch (this.classId) {
            case 0: {
                // Reads two bracketed pairs in order, left scripts first, then right scripts, and
                // only then the base. If the base is missing, the whole construct becomes the
                // literal text "\sideset" and the four scripts already read are dropped.
                Pair parseBracketedPair = UtilityHelpers.parseBracketedPair(parser, layout);
                Node leftFirst = (Node) parseBracketedPair.a;
                Node leftSecond = (Node) parseBracketedPair.b;
                Pair parseBracketedPair2 = UtilityHelpers.parseBracketedPair(parser, layout);
                Node rightFirst = (Node) parseBracketedPair2.a;
                Node rightSecond = (Node) parseBracketedPair2.b;
                Node base = parser.readArgument();
                if (base == null) {
                    return new TextNode(null, "\\sideset");
                }
                return new SideSetNode(leftFirst, leftSecond, rightFirst, rightSecond, base, null);
            }
            case 1: {
                // The base must come first. If it is missing, the result is the literal "\tensor"
                // and the labeled items are not read at all. Otherwise every labeled item that
                // follows is attached to the base in a ListNode.
                Node base = FormatTemplates.parseArgument(parser, layout, command);
                if (base == null) {
                    return new TextNode(null, "\\tensor");
                }
                List items = UtilityHelpers.parseLabeledItems(parser, layout);
                return new ListNode(base, items, null);
            }
            case 2: {
                // Same ListNode shape as case 1, but no base argument is read. An empty TextNode
                // stands in for the base, so this branch never falls back to literal text.
                List items = UtilityHelpers.parseLabeledItems(parser, layout);
                return new ListNode(new TextNode(null, ""), items, null);
            }
            case 3: {
                // All three arguments are required, in the order first script, second script,
                // base. Missing any one of them returns the literal "\prescript", even if earlier
                // arguments were already read.
                Node first = FormatTemplates.parseArgument(parser, layout, command);
                if (first == null) {
                    return new TextNode(null, "\\prescript");
                }
                Node second = parser.readArgument();
                if (second == null) {
                    return new TextNode(null, "\\prescript");
                }
                Node base = parser.readArgument();
                if (base == null) {
                    return new TextNode(null, "\\prescript");
                }
                // empty groups and blank text count as a missing script
                Node node = first instanceof GroupNode && ((GroupNode) first).children.isEmpty()
                        || first instanceof TextNode && l05.s0(((TextNode) first).text) ? null : first;
                // Applies the same emptiness test to the second script. As a result, PrescriptNode
                // may receive null in either script slot but never a null base.
                Node node2 = second instanceof GroupNode && ((GroupNode) second).children.isEmpty()
                        || second instanceof TextNode && l05.s0(((TextNode) second).text) ? null : second;
                // For example, an empty group as the first argument with non-blank text as the
                // second gives PrescriptNode(null, second, base).
                return new PrescriptNode(node, node2, base, null);
            }
            case 4: {
                // Neither argument is required here. A missing argument or base becomes an empty
                // TextNode, so this branch always returns a ScriptNode. The argument goes into the
                // second constructor slot, while case 5 puts it in the third.
                Node argument = FormatTemplates.parseArgument(parser, layout, command);
                if (argument == null) {
                    argument = new TextNode(null, "");
                }
                Node base = parser.readArgument();
                if (base == null) {
                    base = new TextNode(null, "");
                }
                return new ScriptNode(base, argument, null, null);
            }
            case 5: {
                // Mirror of case 4. The only difference is that the argument fills the third
                // ScriptNode slot and the second slot is null.
                Node argument = FormatTemplates.parseArgument(parser, layout, command);
                if (argument == null) {
                    argument = new TextNode(null, "");
                }
                Node base = parser.readArgument();
                if (base == null) {
                    base = new TextNode(null, "");
                }
                return new ScriptNode(base, null, argument, null);
            }
            case 6: {
                // The helper reads any following limits and returns a triple: sub node, sup node
                // and limits mode, each taken from the a, b and c fields. The command text itself
                // becomes the operator name.
                jj5 limits = UtilityHelpers.parseScriptCommandLimitsWithHeuristic(parser, layout);
                Node sub = (Node) limits.a;
                Node sup = (Node) limits.b;
                LimitsMode mode = (LimitsMode) limits.c;
                return new LargeOpNode(command, sub, sup, mode, null);
            }
            case 7: {
                // The color argument is required. It becomes plain text in one of three ways: a
                // TextNode gives its text directly, a GroupNode's children are joined through
                // ic0.t0 with NodeTransform(5), and any other node type leaves the default
                // "black".
                Node colorArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (colorArgument == null) {
                    return new TextNode(null, "");
                }
                String color = "black";
                if (colorArgument instanceof TextNode) {
                    color = ((TextNode) colorArgument).text;
                } else if (colorArgument instanceof GroupNode) {
                    color = ic0.t0((Iterable) ((GroupNode) colorArgument).children, "", null, null, new NodeTransform(5), 30);
                }
                Node content = parser.readArgument();
                if (content == null) {
                    return new TextNode(null, "");
                }
                // A group's children are reused as the content list. A single non-group node is
                // wrapped by jc0.O, so ColorTextNode always receives a list.
                List children = content instanceof GroupNode ? ((GroupNode) content).children : jc0.O(content);
                return new ColorTextNode(null, color, children);
            }
            case 8: {
                // The color and content are read exactly as in case 7. The result is a
                // ColorBoxNode with that color in the second slot, null in the third slot and the
                // flag value 12.
                Node colorArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (colorArgument == null) {
                    return new TextNode(null, "");
                }
                String color = "black";
                if (colorArgument instanceof TextNode) {
                    color = ((TextNode) colorArgument).text;
                } else if (colorArgument instanceof GroupNode) {
                    color = ic0.t0((Iterable) ((GroupNode) colorArgument).children, "", null, null, new NodeTransform(5), 30);
                }
                Node content = parser.readArgument();
                if (content == null) {
                    return new TextNode(null, "");
                }
                List children = content instanceof GroupNode ? ((GroupNode) content).children : jc0.O(content);
                return new ColorBoxNode(children, color, null, 12);
            }
            case 9: {
                // Reads two colors and then the content, all three required. Unlike cases 7 and 8,
                // group arguments are flattened with UtilityHelpers.joinStrings rather than
                // ic0.t0. Non-text, non-group arguments fall back to "black".
                Node frameArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (frameArgument == null) {
                    return new TextNode(null, "");
                }
                String frameColor = frameArgument instanceof TextNode ? ((TextNode) frameArgument).text
                        : frameArgument instanceof GroupNode ? UtilityHelpers.joinStrings(((GroupNode) frameArgument).children) : "black";
                Node backgroundArgument = parser.readArgument();
                if (backgroundArgument == null) {
                    return new TextNode(null, "");
                }
                String backgroundColor = backgroundArgument instanceof TextNode ? ((TextNode) backgroundArgument).text
                        : backgroundArgument instanceof GroupNode ? UtilityHelpers.joinStrings(((GroupNode) backgroundArgument).children) : "black";
                Node content = parser.readArgument();
                if (content == null) {
                    return new TextNode(null, "");
                }
                List children = content instanceof GroupNode ? ((GroupNode) content).children : jc0.O(content);
                // The argument order is reversed in the constructor. The first argument read is
                // the frame color and goes into the third slot, and the second argument read is
                // the background color and goes into the second slot. The flag here is 8, not 12.
                return new ColorBoxNode(children, backgroundColor, frameColor, 8);
            }
            case 10: {
                String openDelim;
                // Reads the opening delimiter token. A word matched against "." by q42.o gives an
                // empty delimiter, and otherwise its text is used as is. Brace and bracket tokens
                // map to their characters. A null token or any other token type gives "(".
                Token readToken = MathUtil.readToken(layout);
                if (readToken instanceof WordToken) {
                    String text = ((WordToken) readToken).text;
                    openDelim = q42.o(text, ".") ? "" : text;
                } else if (readToken instanceof OpenBraceToken) {
                    openDelim = "{";
                } else if (readToken instanceof OpenBracketToken) {
                    openDelim = "[";
                } else if (readToken instanceof CommandToken) {
                    String name = ((CommandToken) readToken).name;
                    // Maps known command names to delimiter glyphs, for example "langle" to "⟨"
                    // and "lceil" to "⌈". An unlisted command name is kept unchanged as the
                    // delimiter text.
                    switch (name) {
                        case "langle":
                            openDelim = "⟨";
                            break;
                        case "lbrace":
                            openDelim = "{";
                            break;
                        case "lfloor":
                            openDelim = "⌊";
                            break;
                        case "lgroup":
                            openDelim = "⟮";
                            break;
                        case ".":
                            openDelim = "";
                            break;
                        case "{":
                            openDelim = "{";
                            break;
                        case "Vert":
                            openDelim = "‖";
                            break;
                        case "vert":
                            openDelim = "|";
                            break;
                        case "lVert":
                            openDelim = "‖";
                            break;
                        case "lceil":
                            openDelim = "⌈";
                            break;
                        case "lvert":
                            openDelim = "|";
                            break;
                        case "lmoustache":
                            openDelim = "⎰";
                            break;
                        default:
                            openDelim = name;
                            break;
                    }
                } else {
                    openDelim = "(";
                }
                ArrayList arrayList = new ArrayList();
                // Collects body items until a "right" command token or the end of the stream. Null
                // items from readItem are skipped, so the list holds only real nodes. The "right"
                // token itself is not consumed inside the loop.
                while (!layout.isAtEnd()) {
                    Token peek = layout.peek(0);
                    if ((peek instanceof CommandToken) && q42.o(((CommandToken) peek).name, "right")) {
                        break;
                    }
                    Node readItem = parser.readItem();
                    if (readItem != null) {
                        arrayList.add(readItem);
                    }
                }
                // Consumes "right" only if it is actually next. If the stream ended first, nothing
                // is consumed and the closing delimiter read below gets whatever remains, possibly
                // null.
                Token peek2 = layout.peek(0);
                if ((peek2 instanceof CommandToken) && q42.o(((CommandToken) peek2).name, "right")) {
                    layout.next();
                }
                String closeDelim;
                // Mirrors the opening logic with closing glyphs. A null token, such as at end of
                // input, and unknown token types both give ")". This means an unterminated body
                // still produces a DelimitedNode rather than failing.
                Token readToken2 = MathUtil.readToken(layout);
                if (readToken2 != null) {
                    if (readToken2 instanceof WordToken) {
                        String text = ((WordToken) readToken2).text;
                        closeDelim = q42.o(text, ".") ? "" : text;
                    } else if (readToken2 instanceof CloseBraceToken) {
                        closeDelim = "}";
                    } else if (readToken2 instanceof CloseBracketToken) {
                        closeDelim = "]";
                    } else if (readToken2 instanceof CommandToken) {
                        String name = ((CommandToken) readToken2).name;
                        switch (name) {
                            case "rangle":
                                closeDelim = "⟩";
                                break;
                            case "rbrace":
                                closeDelim = "}";
                                break;
                            case "rfloor":
                                closeDelim = "⌋";
                                break;
                            case "rgroup":
                                closeDelim = "⟯";
                                break;
                            case "rmoustache":
                                closeDelim = "⎱";
                                break;
                            case ".":
                                closeDelim = "";
                                break;
                            case "}":
                                closeDelim = "}";
                                break;
                            case "Vert":
                                closeDelim = "‖";
                                break;
                            case "vert":
                                closeDelim = "|";
                                break;
                            case "rVert":
                                closeDelim = "‖";
                                break;
                            case "rceil":
                                closeDelim = "⌉";
                                break;
                            case "rvert":
                                closeDelim = "|";
                                break;
                            default:
                                closeDelim = name;
                                break;
                        }
                    } else {
                        closeDelim = ")";
                    }
                } else {
                    closeDelim = ")";
                }
                // For example, a "langle" command, one item a, then "right" followed by a "rangle"
                // command, gives DelimitedNode(null, "⟨", "⟩", [a]).
                return new DelimitedNode(null, openDelim, closeDelim, arrayList);
            }
            case 11: {
                // When s05.R accepts "l", "r" or "m" for the command, l05.g0(1, command) supplies
                // the size name. Otherwise the whole command is used. The size name only drives
                // the scale factor below.
                String sizeName = s05.R(command, "l", false) || s05.R(command, "r", false) || s05.R(command, "m", false) ? l05.g0(1, command) : command;
                String openDelim;
                // Reads a single delimiter and no body. Unlike case 10, opening and closing
                // braces, brackets and command glyphs are all accepted here, because one sized
                // delimiter may stand on either side.
                Token readToken3 = MathUtil.readToken(layout);
                if (readToken3 instanceof WordToken) {
                    openDelim = ((WordToken) readToken3).text;
                } else if (readToken3 instanceof OpenBraceToken) {
                    openDelim = "{";
                } else if (readToken3 instanceof CloseBraceToken) {
                    openDelim = "}";
                } else if (readToken3 instanceof OpenBracketToken) {
                    openDelim = "[";
                } else if (readToken3 instanceof CloseBracketToken) {
                    openDelim = "]";
                } else if (readToken3 instanceof CommandToken) {
                    String name = ((CommandToken) readToken3).name;
                    // Covers both left and right glyph names plus the literal "\\", "{", "|" and
                    // "}" command names. Unlisted names pass through unchanged, as in case 10.
                    switch (name) {
                        case "langle":
                            openDelim = "⟨";
                            break;
                        case "lbrace":
                            openDelim = "{";
                            break;
                        case "lfloor":
                            openDelim = "⌊";
                            break;
                        case "lgroup":
                            openDelim = "⟮";
                            break;
                        case "rangle":
                            openDelim = "⟩";
                            break;
                        case "rbrace":
                            openDelim = "}";
                            break;
                        case "rfloor":
                            openDelim = "⌋";
                            break;
                        case "rgroup":
                            openDelim = "⟯";
                            break;
                        case "rmoustache":
                            openDelim = "⎱";
                            break;
                        case "\\":
                            openDelim = "\\";
                            break;
                        case "{":
                            openDelim = "{";
                            break;
                        case "|":
                            openDelim = "|";
                            break;
                        case "}":
                            openDelim = "}";
                            break;
                        case "Vert":
                            openDelim = "‖";
                            break;
                        case "vert":
                            openDelim = "|";
                            break;
                        case "lVert":
                            openDelim = "‖";
                            break;
                        case "lceil":
                            openDelim = "⌈";
                            break;
                        case "lvert":
                            openDelim = "|";
                            break;
                        case "rVert":
                            openDelim = "‖";
                            break;
                        case "rceil":
                            openDelim = "⌉";
                            break;
                        case "rvert":
                            openDelim = "|";
                            break;
                        case "lmoustache":
                            openDelim = "⎰";
                            break;
                        default:
                            openDelim = name;
                            break;
                    }
                } else {
                    openDelim = "(";
                }
                // Only the exact size names "big", "Big", "bigg" and "Bigg" scale the delimiter,
                // giving 1.2, 1.8, 2.4 and 3.0. Any other name gives 1.0. The comparison is
                // case-sensitive, so "big" and "Big" differ.
                float size = sizeName.equals("big") ? 1.2f : sizeName.equals("Big") ? 1.8f : sizeName.equals("bigg") ? 2.4f : sizeName.equals("Bigg") ? 3.0f : 1.0f;
                return new DelimiterNode(openDelim, size, null);
            }
            case 12: {
                // Cases 12 to 15 share this shape and differ only in the FractionStyle. Missing
                // numerator or denominator become empty TextNodes, so a FractionNode is always
                // returned and nothing falls back to literal text.
                Node numerator = FormatTemplates.parseArgument(parser, layout, command);
                if (numerator == null) {
                    numerator = new TextNode(null, "");
                }
                Node denominator = parser.readArgument();
                if (denominator == null) {
                    denominator = new TextNode(null, "");
                }
                return new FractionNode(numerator, denominator, FractionStyle.NORMAL, null);
            }
            case 13: {
                // The same fraction parsing as case 12, with the DISPLAY style.
                Node numerator = FormatTemplates.parseArgument(parser, layout, command);
                if (numerator == null) {
                    numerator = new TextNode(null, "");
                }
                Node denominator = parser.readArgument();
                if (denominator == null) {
                    denominator = new TextNode(null, "");
                }
                return new FractionNode(numerator, denominator, FractionStyle.DISPLAY, null);
            }
            case 14: {
                // The same fraction parsing as case 12, with the TEXT style.
                Node numerator = FormatTemplates.parseArgument(parser, layout, command);
                if (numerator == null) {
                    numerator = new TextNode(null, "");
                }
                Node denominator = parser.readArgument();
                if (denominator == null) {
                    denominator = new TextNode(null, "");
                }
                return new FractionNode(numerator, denominator, FractionStyle.TEXT, null);
            }
            case 15: {
                // The same fraction parsing as case 12, with the CONTINUED style.
                Node numerator = FormatTemplates.parseArgument(parser, layout, command);
                if (numerator == null) {
                    numerator = new TextNode(null, "");
                }
                Node denominator = parser.readArgument();
                if (denominator == null) {
                    denominator = new TextNode(null, "");
                }
                return new FractionNode(numerator, denominator, FractionStyle.CONTINUED, null);
            }
            case 16: {
                // Cases 16 to 18 read an upper and a lower argument and replace missing ones with
                // empty text, the same way the fraction cases do. Only the BinomialStyle differs
                // between them.
                Node upper = FormatTemplates.parseArgument(parser, layout, command);
                if (upper == null) {
                    upper = new TextNode(null, "");
                }
                Node lower = parser.readArgument();
                if (lower == null) {
                    lower = new TextNode(null, "");
                }
                return new BinomialNode(upper, lower, BinomialStyle.NORMAL, null);
            }
            case 17: {
                // The same binomial parsing as case 16, with the TEXT style.
                Node upper = FormatTemplates.parseArgument(parser, layout, command);
                if (upper == null) {
                    upper = new TextNode(null, "");
                }
                Node lower = parser.readArgument();
                if (lower == null) {
                    lower = new TextNode(null, "");
                }
                return new BinomialNode(upper, lower, BinomialStyle.TEXT, null);
            }
            case 18: {
                // The same binomial parsing as case 16, with the DISPLAY style.
                Node upper = FormatTemplates.parseArgument(parser, layout, command);
                if (upper == null) {
                    upper = new TextNode(null, "");
                }
                Node lower = parser.readArgument();
                if (lower == null) {
                    lower = new TextNode(null, "");
                }
                return new BinomialNode(upper, lower, BinomialStyle.DISPLAY, null);
            }
            case 19: {
                // The name argument is flattened to a string. A group contributes its children,
                // and a single node is wrapped by jc0.O. Both are joined through ic0.t0 with
                // NodeTransform(5). The content argument is then required and becomes the
                // operator's child list.
                Node nameArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (nameArgument == null) {
                    return new TextNode(null, "");
                }
                List nameNodes = nameArgument instanceof GroupNode ? ((GroupNode) nameArgument).children : jc0.O(nameArgument);
                String name = ic0.t0((Iterable) nameNodes, "", null, null, new NodeTransform(5), 30);
                Node content = parser.readArgument();
                if (content == null) {
                    return new TextNode(null, "");
                }
                List children = content instanceof GroupNode ? ((GroupNode) content).children : jc0.O(content);
                return new NamedOperatorNode(null, name, children);
            }
            case 20: {
                // Reads only the name, built the same way as in case 19. The child list is v71.a,
                // so no content argument is consumed.
                Node nameArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (nameArgument == null) {
                    return new TextNode(null, "");
                }
                List nameNodes = nameArgument instanceof GroupNode ? ((GroupNode) nameArgument).children : jc0.O(nameArgument);
                String name = ic0.t0((Iterable) nameNodes, "", null, null, new NodeTransform(5), 30);
                return new NamedOperatorNode(null, name, v71.a);
            }
            case 21: {
                // The name argument is cast to MathNode before its plain text is extracted. A node
                // that is not a MathNode would make this cast throw a ClassCastException.
                Node nameArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (nameArgument == null) {
                    return new TextNode(null, "");
                }
                String macroName = UtilityHelpers.extractPlainText((MathNode) nameArgument);
                int intValue;
                String defaultArgument;
                // optional [argument count] followed by optional [default value]
                if (layout.peek(0) instanceof OpenBracketToken) {
                    // Consumes the opening bracket and reads items up to the closing bracket or
                    // the end of input. TokenStream.expect is called only when tokens remain, so
                    // an unclosed bracket at the end of input does not reach it.
                    layout.next();
                    ArrayList arrayList2 = new ArrayList();
                    while (!layout.isAtEnd()) {
                        Token peek4 = layout.peek(0);
                        if (peek4 != null && (peek4 instanceof CloseBracketToken)) {
                            break;
                        }
                        Node readItem2 = parser.readItem();
                        if (readItem2 != null) {
                            arrayList2.add(readItem2);
                        }
                    }
                    if (!layout.isAtEnd()) {
                        TokenStream.expect(layout, "]");
                    }
                    // The collected items are joined into text and passed to s05.a0 with radix 10.
                    // When that yields null, the argument count falls back to 0.
                    Integer parsedCount = s05.a0(10, UtilityHelpers.joinStrings(arrayList2));
                    intValue = parsedCount != null ? parsedCount.intValue() : 0;
                    // A second bracket is looked for only after a first one. A single bracket
                    // therefore always means the argument count, and the default stays null.
                    if (layout.peek(0) instanceof OpenBracketToken) {
                        layout.next();
                        ArrayList arrayList3 = new ArrayList();
                        while (!layout.isAtEnd()) {
                            Token peek5 = layout.peek(0);
                            if (peek5 != null && (peek5 instanceof CloseBracketToken)) {
                                break;
                            }
                            Node readItem3 = parser.readItem();
                            if (readItem3 != null) {
                                arrayList3.add(readItem3);
                            }
                        }
                        if (!layout.isAtEnd()) {
                            TokenStream.expect(layout, "]");
                        }
                        defaultArgument = UtilityHelpers.joinStrings(arrayList3);
                    } else {
                        defaultArgument = null;
                    }
                } else {
                    defaultArgument = null;
                    intValue = 0;
                }
                // The definition body is required. If it is missing, an empty TextNode is returned
                // and nothing is registered, but the name and bracket tokens have already been
                // consumed.
                Node definition = parser.readArgument();
                if (definition == null) {
                    return new TextNode(null, "");
                }
                List children = definition instanceof GroupNode ? ((GroupNode) definition).children : jc0.O(definition);
                ((LinkedHashMap) parser.macros).put(macroName, new MacroDefinition(children, macroName, defaultArgument, intValue));
                // The returned node carries the same name, count, body and default that were
                // stored in the map, along with the flag value 16.
                return new MacroNode(macroName, intValue, children, defaultArgument, 16);
            }
            case 22: {
                // The macro name token is consumed even if it turns out to be unusable. At the end
                // of the stream, next is null and the branch returns the literal "\def".
                Token next = layout.isAtEnd() ? null : layout.next();
                String macroName;
                if (next instanceof CommandToken) {
                    macroName = ((CommandToken) next).name;
                } else {
                    if (!(next instanceof WordToken)) {
                        return new TextNode(null, "\\def");
                    }
                    // A word token is accepted as a name after l05.A0 with "\\" is applied to its
                    // text. Any token that is neither a command nor a word gives the literal
                    // "\def".
                    macroName = l05.A0(((WordToken) next).text, "\\");
                }
                // the highest #n parameter marker gives the argument count
                int i = 0;
                // Consumes consecutive word tokens accepted by s05.Y with "#". Each marker's
                // number is parsed in base 10, and the running maximum is kept. For example,
                // markers parsing to 1, 3 and 2 leave i at 3. Markers whose number does not parse
                // are consumed but leave i unchanged.
                while (!layout.isAtEnd()) {
                    Token peek6 = layout.peek(0);
                    if (!(peek6 instanceof WordToken)) {
                        break;
                    }
                    String marker = ((WordToken) peek6).text;
                    if (!s05.Y(marker, "#", false)) {
                        break;
                    }
                    layout.next();
                    Integer parameterNumber = s05.a0(10, l05.A0(marker, "#"));
                    if (parameterNumber != null && parameterNumber.intValue() > i) {
                        i = parameterNumber;
                    }
                }
                // The definition body is required. If it is missing, the literal "\def" is
                // returned and nothing is registered.
                Node definition = parser.readArgument();
                if (definition == null) {
                    return new TextNode(null, "\\def");
                }
                List children2 = definition instanceof GroupNode ? ((GroupNode) definition).children : jc0.O(definition);
                ((LinkedHashMap) parser.macros).put(macroName, new MacroDefinition(children2, macroName, null, i));
                // Uses flag 24, unlike case 21, which uses 16. Cases 22 and 23 share this value.
                return new MacroNode(macroName, i, children2, null, 24);
            }
            case 23: {
                // Defines a zero-argument macro whose body is a single OperatorNode built from the
                // content's text. Both the name and the content are required, and either missing
                // gives empty text.
                Node nameArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (nameArgument == null) {
                    return new TextNode(null, "");
                }
                String macroName = UtilityHelpers.extractPlainText((MathNode) nameArgument);
                Node content = parser.readArgument();
                if (content == null) {
                    return new TextNode(null, "");
                }
                // Text content is used directly, and a group is joined with
                // UtilityHelpers.joinStrings. Any other node type leaves the operator text empty,
                // but the macro is still registered.
                String text = "";
                if (content instanceof TextNode) {
                    text = ((TextNode) content).text;
                } else if (content instanceof GroupNode) {
                    text = UtilityHelpers.joinStrings(((GroupNode) content).children);
                }
                List singletonList = jc0.O(new OperatorNode(null, text));
                ((LinkedHashMap) parser.macros).put(macroName, new MacroDefinition(singletonList, macroName, null, 0));
                return new MacroNode(macroName, 0, singletonList, null, 24);
            }
            case 24: {
                // The environment name is the joined name argument passed through l05.S0, and the
                // result is converted back to a String to serve as the key.
                Node nameArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (nameArgument == null) {
                    return new TextNode(null, "");
                }
                String environmentName = l05.S0(UtilityHelpers.joinStrings(nameArgument instanceof GroupNode ? ((GroupNode) nameArgument).children : jc0.O(nameArgument))).toString();
                String defaultArgument;
                int intValue2;
                // optional [argument count] followed by optional [default value]
                if (layout.peek(0) instanceof OpenBracketToken) {
                    // Bracket handling is the same as in case 21. The first bracket's joined text
                    // gives the argument count, falling back to 0, and an optional second bracket
                    // gives the default argument.
                    layout.next();
                    ArrayList arrayList4 = new ArrayList();
                    while (!layout.isAtEnd()) {
                        Token peek8 = layout.peek(0);
                        if (peek8 != null && (peek8 instanceof CloseBracketToken)) {
                            break;
                        }
                        Node readItem4 = parser.readItem();
                        if (readItem4 != null) {
                            arrayList4.add(readItem4);
                        }
                    }
                    if (!layout.isAtEnd()) {
                        TokenStream.expect(layout, "]");
                    }
                    Integer parsedCount = s05.a0(10, UtilityHelpers.joinStrings(arrayList4));
                    intValue2 = parsedCount != null ? parsedCount.intValue() : 0;
                    if (layout.peek(0) instanceof OpenBracketToken) {
                        layout.next();
                        ArrayList arrayList5 = new ArrayList();
                        while (!layout.isAtEnd()) {
                            Token peek9 = layout.peek(0);
                            if (peek9 != null && (peek9 instanceof CloseBracketToken)) {
                                break;
                            }
                            Node readItem5 = parser.readItem();
                            if (readItem5 != null) {
                                arrayList5.add(readItem5);
                            }
                        }
                        if (!layout.isAtEnd()) {
                            TokenStream.expect(layout, "]");
                        }
                        defaultArgument = UtilityHelpers.joinStrings(arrayList5);
                    } else {
                        defaultArgument = null;
                    }
                } else {
                    defaultArgument = null;
                    intValue2 = 0;
                }
                // Both the begin code and the end code are required, in that order. If either is
                // missing, empty text is returned, no environment is registered, and all tokens
                // read before that point stay consumed.
                Node beginArgument = parser.readArgument();
                if (beginArgument == null) {
                    return new TextNode(null, "");
                }
                List beginCode = beginArgument instanceof GroupNode ? ((GroupNode) beginArgument).children : jc0.O(beginArgument);
                Node endArgument = parser.readArgument();
                if (endArgument == null) {
                    return new TextNode(null, "");
                }
                List endCode = endArgument instanceof GroupNode ? ((GroupNode) endArgument).children : jc0.O(endArgument);
                ((LinkedHashMap) parser.environments).put(environmentName, new EnvironmentDefinition(environmentName, intValue2, beginCode, endCode, defaultArgument));
                return new NewEnvironment(environmentName, intValue2, beginCode, endCode, defaultArgument, null);
            }
            case 25:
                // Reads no arguments. The command text itself becomes the variable's text.
                return new VariableNode(null, command);
            case 26: {
                // A missing argument, or a name that flattens to an empty string, returns the
                // literal "\operatorname". Node types other than text or group count as empty.
                Node nameArgument = FormatTemplates.parseArgument(parser, layout, command);
                if (nameArgument == null) {
                    return new TextNode(null, "\\operatorname");
                }
                String name = "";
                if (nameArgument instanceof TextNode) {
                    name = ((TextNode) nameArgument).text;
                } else if (nameArgument instanceof GroupNode) {
                    name = ic0.t0((Iterable) ((GroupNode) nameArgument).children, "", null, null, new NodeTransform(5), 30);
                }
                if (name.length() == 0) {
                    return new TextNode(null, "\\operatorname");
                }
                // Limits are read only after a valid name. If neither a sub nor a sup follows, a
                // plain OperatorNode is returned. Otherwise a LargeOpNode is returned that keeps
                // the parsed limits mode.
                jj5 limits = UtilityHelpers.parseScriptCommandLimitsWithHeuristic(parser, layout);
                Node sub = (Node) limits.a;
                Node sup = (Node) limits.b;
                LimitsMode mode = (LimitsMode) limits.c;
                if (sub == null && sup == null) {
                    return new OperatorNode(null, name);
                }
                return new LargeOpNode(name, sub, sup, mode, null);
            }
            case 27: {
                // The operand is unwrapped before inspection, so a wrapped large operator is still
                // recognised as one. A missing operand returns the literal "\mathop".
                Node operand = FormatTemplates.parseArgument(parser, layout, command);
                if (operand == null) {
                    return new TextNode(null, "\\mathop");
                }
                Node unwrapped = NodeUtils.unwrap(operand);
                if (unwrapped instanceof LargeOpNode) {
                    // limits given here override the ones of the wrapped operator
                    jj5 limits = UtilityHelpers.parseScriptCommandLimitsWithHeuristic(parser, layout);
                    Node sub = (Node) limits.a;
                    Node sup = (Node) limits.b;
                    LimitsMode mode = (LimitsMode) limits.c;
                    LargeOpNode largeOp = (LargeOpNode) unwrapped;
                    // Each part is kept from the wrapped operator unless newly given. For example,
                    // if the wrapped operator had sub x and sup y and only a new sub z is read,
                    // the result has sub z and sup y. A mode of AUTO also keeps the wrapped
                    // operator's limits setting.
                    return new LargeOpNode(largeOp.name, sub == null ? largeOp.sub : sub, sup == null ? largeOp.sup : sup,
                            mode == LimitsMode.AUTO ? largeOp.limits : mode, null);
                }
                // Takes the operator text from whichever of the six listed node types the operand
                // is. Any other type leaves the text empty, and an empty text falls back to the
                // literal "\mathop".
                String text = "";
                if (unwrapped instanceof TextNode) {
                    text = ((TextNode) unwrapped).text;
                } else if (unwrapped instanceof GroupNode) {
                    text = ic0.t0((Iterable) ((GroupNode) unwrapped).children, "", null, null, new NodeTransform(5), 30);
                } else if (unwrapped instanceof OperatorNode) {
                    text = ((OperatorNode) unwrapped).text;
                } else if (unwrapped instanceof VariableNode) {
                    text = ((VariableNode) unwrapped).text;
                } else if (unwrapped instanceof CommandNode) {
                    text = ((CommandNode) unwrapped).value;
                } else if (unwrapped instanceof SpacingNode) {
                    text = ((SpacingNode) unwrapped).text;
                }
                if (text.length() == 0) {
                    return new TextNode(null, "\\mathop");
                }
                // Limits are read only after a non-empty name is found. The result is always a
                // LargeOpNode here, even when no sub or sup follows, unlike case 26.
                jj5 limits = UtilityHelpers.parseScriptCommandLimitsWithHeuristic(parser, layout);
                Node sub = (Node) limits.a;
                Node sup = (Node) limits.b;
                LimitsMode mode = (LimitsMode) limits.c;
                return new LargeOpNode(text, sub, sup, mode, null);
            }
            case 28:
                // Reads nothing from the stream and builds a BMOD ModNode with null in both the
                // first and third slots.
                return new ModNode(null, ModStyle.BMOD, null);
            default: {
                // Reached for every classId outside 0 to 28. The argument is passed to the PMOD
                // ModNode as is, with no empty-text substitute, so it may be null.
                Node argument = FormatTemplates.parseArgument(parser, layout, command);
                return new ModNode(argument, ModStyle.PMOD, null);
            }
        }
    }
}
