/*
 * Parses the arguments of one LaTeX command into a Node, with the command chosen by kind. parse
 * switches on kind and reads args through ParseHelpers.readArgument, treeBuilder.parseArgument,
 * parseExpression or parseNext, or peeks and advances the TokenStream itself for bracket and brace
 * forms. A missing argument usually becomes an empty TextNode. The ref-like commands, cline and
 * multicolumn instead fall back to a TextNode holding their own command name. Many cases flatten
 * an argument to text the same way: a TextNode gives its text, a GroupNode gives its children
 * joined by ic0.t0 with SelectorLambda(5), and any other node gives a per-command default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LatexCommandParser implements CommandHandler {
    /**
     * Picks the branch of parse. Values 0 to 28 have their own case; any other value takes the
     * default branch.
     */
    public final int kind;

    public LatexCommandParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Node parse(TreeBuilder treeBuilder, TokenStream args, String cmd) {
        switch (this.kind) {
            // The argument becomes a right-to-left DirectionNode. A GroupNode contributes its
            // children, and any other node is wrapped alone by jc0.O. With no argument, an empty
            // TextNode is returned instead.
            default:
                Node directedArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (directedArgument != null) {
                    return new DirectionNode(directedArgument instanceof GroupNode ? ((GroupNode) directedArgument).children : jc0.O(directedArgument), TextDirection.RTL, null);
                }
                return new TextNode(null, "");
            // Reads three arguments in order: the count through readArgument, then alignment and
            // content through treeBuilder.parseArgument. If any of them is missing, a TextNode
            // reading \multicolumn is returned, and tokens already read stay consumed.
            case 28:
                Node countArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (countArgument == null) {
                    return new TextNode(null, "\\multicolumn");
                }
                String countText = countArgument instanceof TextNode ? ((TextNode) countArgument).text : countArgument instanceof GroupNode ? ic0.t0((Iterable) ((GroupNode) countArgument).children, "", null, null, new SelectorLambda(5), 30) : "1";
                Integer parsedCount = s05.b0(l05.S0(countText).toString());
                // When s05.b0 yields null for the count text, the column count falls back to 1.
                int columnCount = parsedCount != null ? parsedCount.intValue() : 1;
                Node alignmentArgument = treeBuilder.parseArgument();
                if (alignmentArgument == null) {
                    return new TextNode(null, "\\multicolumn");
                }
                // Alignment text is kept as written. Only a node that is neither TextNode nor
                // GroupNode falls back to c.
                String alignment = alignmentArgument instanceof TextNode ? ((TextNode) alignmentArgument).text : alignmentArgument instanceof GroupNode ? ic0.t0((Iterable) ((GroupNode) alignmentArgument).children, "", null, null, new SelectorLambda(5), 30) : "c";
                Node contentArgument = treeBuilder.parseArgument();
                if (contentArgument == null) {
                    return new TextNode(null, "\\multicolumn");
                }
                // A GroupNode supplies its children directly; any other content node is wrapped
                // alone.
                return new MulticolumnNode(columnCount, alignment, contentArgument instanceof GroupNode ? ((GroupNode) contentArgument).children : jc0.O(contentArgument), null);
            case 27:
                Node rangeArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (rangeArgument == null) {
                    return new TextNode(null, "\\cline");
                }
                String range = rangeArgument instanceof TextNode ? ((TextNode) rangeArgument).text : rangeArgument instanceof GroupNode ? ic0.t0((Iterable) ((GroupNode) rangeArgument).children, "", null, null, new SelectorLambda(5), 30) : "";
                // column range written as first-last
                List rangeParts = l05.I0(range, new String[]{"-"}, 0, 6);
                // Part 0 gives the first column and part 1 the last. A missing or unparsed first
                // part falls back to 1, and a missing or unparsed last part falls back to the
                // first column. So a one-part range such as 3 yields columns 3 to 3.
                String startText = (String) ic0.q0(0, rangeParts);
                Integer parsedStart = startText != null ? s05.a0(10, l05.S0(startText).toString()) : null;
                int firstColumn = parsedStart != null ? parsedStart.intValue() : 1;
                String endText = (String) ic0.q0(1, rangeParts);
                Integer parsedEnd = endText != null ? s05.a0(10, l05.S0(endText).toString()) : null;
                int lastColumn = parsedEnd != null ? parsedEnd.intValue() : firstColumn;
                return new ClineNode(firstColumn, lastColumn, null);
            // Builds a fixed node without reading any tokens.
            case 26:
                return new EmptyCommandNode(null);
            case 25:
                Node literalArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                // A missing argument, or a node other than TextNode or GroupNode, leaves the
                // literal empty.
                String literal = "";
                if (literalArgument instanceof TextNode) {
                    literal = ((TextNode) literalArgument).text;
                } else if (literalArgument instanceof GroupNode) {
                    literal = ic0.t0((Iterable) ((GroupNode) literalArgument).children, "", null, null, new SelectorLambda(5), 30);
                }
                return new LiteralNode(null, literal);
            // This case and the one-argument wrappers below (23, 21, 20, 18, 16, 15, 14) all
            // follow one pattern. Each reads its argument with readArgument and substitutes an
            // empty TextNode when it is missing, so n02.O is never handed null.
            case 24:
                Node clapArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (clapArgument == null) {
                    clapArgument = new TextNode(null, "");
                }
                return new LapNode(n02.O(clapArgument), LapKind.CLAP, null);
            case 23:
                Node kindFourArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (kindFourArgument == null) {
                    kindFourArgument = new TextNode(null, "");
                }
                // Tags the content with 4; case 14 builds the same node type tagged 6.
                return new TypedContentNode(4, n02.O(kindFourArgument));
            case 22:
                // Reads a whole expression rather than one argument. At the end of the stream, or
                // when parseExpression returns null, the expression is an empty TextNode.
                Node expression = args.isAtEnd() ? new TextNode(null, "") : treeBuilder.parseExpression();
                if (expression == null) {
                    expression = new TextNode(null, "");
                }
                return new TrailingExpressionNode(expression, null);
            case 21:
                Node framedArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (framedArgument == null) {
                    framedArgument = new TextNode(null, "");
                }
                return new FramedContentNode(n02.O(framedArgument), null);
            case 20:
                Node boxedArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (boxedArgument == null) {
                    boxedArgument = new TextNode(null, "");
                }
                return new BoxedContentNode(n02.O(boxedArgument), null);
            case 19:
                // Calling getClass on cmd and args makes a null reference fail here with
                // NullPointerException; cases 6, 5, 4 and 0 do the same.
                cmd.getClass();
                args.getClass();
                VerticalEdge edge;
                if (args.peek(0) instanceof OpenBracketToken) {
                    args.advance();
                    StringBuilder sb = new StringBuilder();
                    // Collects only TextToken text up to the closing bracket; other tokens are
                    // skipped but still consumed. With no closing bracket, the scan eats the rest
                    // of the stream.
                    while (!args.isAtEnd() && !(args.peek(0) instanceof CloseBracketToken)) {
                        Token edgeToken = args.peek(0);
                        if (edgeToken instanceof TextToken) {
                            sb.append(((TextToken) edgeToken).text);
                        }
                        args.advance();
                    }
                    if (args.peek(0) instanceof CloseBracketToken) {
                        args.advance();
                    }
                    String string = l05.S0(sb.toString()).toString();
                    // When q42.o matches the text with t, the edge is TOP; with b, it is BOTTOM.
                    // Any other text, or no bracket at all, gives BOTH.
                    if (q42.o(string, "t")) {
                        edge = VerticalEdge.TOP;
                    } else {
                        edge = q42.o(string, "b") ? VerticalEdge.BOTTOM : VerticalEdge.BOTH;
                    }
                } else {
                    edge = VerticalEdge.BOTH;
                }
                Node edgeContent = treeBuilder.parseArgument();
                if (edgeContent == null) {
                    edgeContent = new TextNode(null, "");
                }
                return new VerticalEdgeNode(n02.O(edgeContent), edge, null);
            case 18:
                Node wrappedArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (wrappedArgument == null) {
                    wrappedArgument = new TextNode(null, "");
                }
                return new WrappedContentNode(n02.O(wrappedArgument), null);
            case 17:
                // Reads a color list, then an optional bracket block of options, then the content
                // argument, in that order. A missing color argument becomes an empty TextNode.
                // Only a node that is neither TextNode nor GroupNode yields the spec black.
                Node colorArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (colorArgument == null) {
                    colorArgument = new TextNode(null, "");
                }
                String colorSpec = colorArgument instanceof TextNode ? ((TextNode) colorArgument).text : colorArgument instanceof GroupNode ? ic0.t0((Iterable) ((GroupNode) colorArgument).children, "", null, null, new SelectorLambda(5), 30) : "black";
                // The spec is split on commas and spaces. Each name goes through l05.S0 and is
                // lower-cased with Locale.ROOT, then compared with the key of each NamedColor.ALL
                // entry in order. The first match is kept and unknown names are dropped. Because
                // of the lower-casing, Red and RED look up the same key.
                Iterable colorNames = (Iterable) l05.H0(colorSpec, new char[]{',', ' '}, 6);
                ArrayList colors = new ArrayList();
                Iterator colorNameIterator = colorNames.iterator();
                while (colorNameIterator.hasNext()) {
                    String colorName = (String) colorNameIterator.next();
                    NamedColor namedColor = null;
                    Iterator candidates = NamedColor.ALL.iterator();
                    while (candidates.hasNext()) {
                        NamedColor candidate = (NamedColor) candidates.next();
                        if (candidate.key.equals(l05.S0(colorName).toString().toLowerCase(Locale.ROOT))) {
                            namedColor = candidate;
                            break;
                        }
                    }
                    if (namedColor != null) {
                        colors.add(namedColor);
                    }
                }
                List distinctColors = ic0.k0(colors);
                // optional bracket argument, rebuilt as text
                String options;
                if (args.peek(0) instanceof OpenBracketToken) {
                    args.advance();
                    StringBuilder optionText = new StringBuilder();
                    // Writes each token back in source form: a CommandToken named foo becomes
                    // \foo, and a RowBreakToken becomes two backslashes. Token types not listed
                    // add nothing but are still consumed.
                    while (!args.isAtEnd() && !(args.peek(0) instanceof CloseBracketToken)) {
                        Token optionToken = args.peek(0);
                        if (optionToken instanceof TextToken) {
                            optionText.append(((TextToken) optionToken).text);
                        } else if (optionToken instanceof CommandToken) {
                            optionText.append("\\");
                            optionText.append(((CommandToken) optionToken).name);
                        } else if (optionToken instanceof SymbolToken) {
                            optionText.append(((SymbolToken) optionToken).symbol);
                        } else if (optionToken instanceof OpenBraceToken) {
                            optionText.append("{");
                        } else if (optionToken instanceof CloseBraceToken) {
                            optionText.append("}");
                        } else if (optionToken instanceof OpenBracketToken) {
                            optionText.append("[");
                        } else if (optionToken instanceof CloseBracketToken) {
                            optionText.append("]");
                        } else if (optionToken instanceof SuperscriptToken) {
                            optionText.append("^");
                        } else if (optionToken instanceof SubscriptToken) {
                            optionText.append("_");
                        } else if (optionToken instanceof AmpersandToken) {
                            optionText.append("&");
                        } else if (optionToken instanceof RowBreakToken) {
                            optionText.append("\\\\");
                        } else if (optionToken instanceof MathToken) {
                            optionText.append(s05.V(((MathToken) optionToken).text, "$"));
                        }
                        args.advance();
                    }
                    if (args.peek(0) instanceof CloseBracketToken) {
                        args.advance();
                    }
                    options = l05.S0(optionText.toString()).toString();
                    // Empty option text becomes null, so the pattern step below is skipped and map
                    // stays w71.a.
                    if (options.length() == 0) {
                        options = null;
                    }
                } else {
                    options = null;
                }
                Map map = w71.a;
                if (options != null && !l05.s0(options)) {
                    // key="value" pairs
                    me1 matches = h84.c(new h84("([A-Za-z][A-Za-z0-9_-]*)\\s*=\\s*\"([^\"]*)\""), options);
                    Map linkedHashMap = new LinkedHashMap();
                    zn1 matchIterator = new zn1(matches);
                    while (matchIterator.hasNext()) {
                        cu2 match = (cu2) matchIterator.next();
                        linkedHashMap.put(((au2) match.a()).get(1), ((au2) match.a()).get(2));
                    }
                    map = linkedHashMap;
                }
                Node colorContent = treeBuilder.parseArgument();
                if (colorContent == null) {
                    colorContent = new TextNode(null, "");
                }
                return new ColorNode(n02.O(colorContent), distinctColors, map, null);
            case 16:
                Node rlapArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (rlapArgument == null) {
                    rlapArgument = new TextNode(null, "");
                }
                return new LapNode(n02.O(rlapArgument), LapKind.RLAP, null);
            case 15:
                Node llapArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (llapArgument == null) {
                    llapArgument = new TextNode(null, "");
                }
                return new LapNode(n02.O(llapArgument), LapKind.LLAP, null);
            case 14:
                Node kindSixArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (kindSixArgument == null) {
                    kindSixArgument = new TextNode(null, "");
                }
                return new TypedContentNode(6, n02.O(kindSixArgument));
            case 13:
                Node lengthArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                String length;
                // Length text is kept as written. A missing or other kind of node becomes 0pt.
                if (lengthArgument instanceof TextNode) {
                    length = ((TextNode) lengthArgument).text;
                } else if (lengthArgument instanceof GroupNode) {
                    length = ic0.t0((Iterable) ((GroupNode) lengthArgument).children, "", null, null, new SelectorLambda(5), 30);
                } else {
                    length = "0pt";
                }
                return new SpaceLengthNode(null, length);
            // Cases 12 down to 7 map each spacing command to a fixed SpaceWidth and read no
            // tokens.
            case 12:
                return new SpaceNode(SpaceWidth.NEGATIVE_THIN, null);
            case 11:
                return new SpaceNode(SpaceWidth.QQUAD, null);
            case 10:
                return new SpaceNode(SpaceWidth.QUAD, null);
            case 9:
                return new SpaceNode(SpaceWidth.THICK, null);
            case 8:
                return new SpaceNode(SpaceWidth.MEDIUM, null);
            case 7:
                return new SpaceNode(SpaceWidth.THIN, null);
            case 6:
                cmd.getClass();
                args.getClass();
                GroupNode optionalGroup;
                // An optional bracket block is parsed into nodes before the content argument.
                if (args.peek(0) instanceof OpenBracketToken) {
                    args.advance();
                    ArrayList optionalChildren = new ArrayList();
                    // parseNext runs until a CloseBracketToken is peeked or the stream ends, and
                    // null results are dropped. The loop relies on parseNext advancing the stream
                    // on each call.
                    while (!args.isAtEnd()) {
                        Token optionalToken = args.peek(0);
                        if (optionalToken != null && optionalToken instanceof CloseBracketToken) {
                            break;
                        }
                        Node optionalChild = treeBuilder.parseNext();
                        if (optionalChild != null) {
                            optionalChildren.add(optionalChild);
                        }
                    }
                    // The loop stops early only on a closing bracket, so expect consumes that
                    // bracket here. At the end of the stream, the group is kept without one.
                    if (!args.isAtEnd()) {
                        TokenStream.expect(args, "]");
                    }
                    optionalGroup = new GroupNode(optionalChildren, null);
                } else {
                    // Without a bracket the group is null, and OptionalArgumentNode receives it as
                    // is.
                    optionalGroup = null;
                }
                Node indexedContent = treeBuilder.parseArgument();
                if (indexedContent == null) {
                    indexedContent = new TextNode(null, "");
                }
                return new OptionalArgumentNode(indexedContent, optionalGroup, null);
            case 5:
                cmd.getClass();
                args.getClass();
                // Without an opening brace, nothing is consumed and a TextNode reading \substack
                // is returned.
                if (args.peek(0) instanceof OpenBraceToken) {
                    args.advance();
                    ArrayList rows = new ArrayList();
                    ArrayList row = new ArrayList();
                    while (!args.isAtEnd()) {
                        Token rowToken = args.peek(0);
                        if (rowToken instanceof CloseBraceToken) {
                            args.advance();
                            break;
                        }
                        // Each RowBreakToken closes the current row, even an empty one, storing it
                        // via ic0.S0. A closing brace, or the end of the stream, ends the scan.
                        if (rowToken instanceof RowBreakToken) {
                            args.advance();
                            rows.add(ic0.S0(row));
                            row = new ArrayList();
                            continue;
                        }
                        Node rowElement = treeBuilder.parseNext();
                        if (rowElement != null) {
                            row.add(rowElement);
                        }
                    }
                    // A trailing row is stored only when it is non-empty. So a, row break, b gives
                    // rows [a] and [b], while a followed by a final row break gives just [a].
                    if (!row.isEmpty()) {
                        rows.add(row);
                    }
                    return new SubstackNode(rows, null);
                }
                return new TextNode(null, "\\substack");
            case 4:
                cmd.getClass();
                args.getClass();
                Token leadingToken = args.peek(0);
                // When the next token is a TextToken that s05.Y accepts with *, that token is
                // consumed and starred is true. The content argument is read either way.
                boolean starred = leadingToken != null && leadingToken instanceof TextToken && s05.Y(((TextToken) leadingToken).text, "*", false);
                if (starred) {
                    Token starToken = args.peek(0);
                    if (starToken == null) {
                        throw new NullPointerException();
                    }
                    TextToken starText = (TextToken) starToken;
                    args.advance();
                    l05.A0(starText.text, "*");
                }
                Node starredContent = treeBuilder.parseArgument();
                if (starredContent == null) {
                    starredContent = new TextNode(null, "");
                }
                return new StarredNode(starredContent, starred, null);
            case 3:
                Node eqrefArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                // Cases 3, 2 and 1 all fall back to a TextNode naming the command when the
                // argument is missing. Otherwise the label text, or an empty label for any other
                // node type, goes into the result node.
                if (eqrefArgument == null) {
                    eqrefArgument = new TextNode(null, "\\eqref");
                } else {
                    String eqrefLabel = "";
                    if (eqrefArgument instanceof TextNode) {
                        eqrefLabel = ((TextNode) eqrefArgument).text;
                    } else if (eqrefArgument instanceof GroupNode) {
                        eqrefLabel = ic0.t0((Iterable) ((GroupNode) eqrefArgument).children, "", null, null, new SelectorLambda(5), 30);
                    }
                    eqrefArgument = new EqRefNode(null, eqrefLabel);
                }
                return eqrefArgument;
            // Same shape as case 3, building a RefNode.
            case 2:
                Node refArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (refArgument == null) {
                    refArgument = new TextNode(null, "\\ref");
                } else {
                    String refLabel = "";
                    if (refArgument instanceof TextNode) {
                        refLabel = ((TextNode) refArgument).text;
                    } else if (refArgument instanceof GroupNode) {
                        refLabel = ic0.t0((Iterable) ((GroupNode) refArgument).children, "", null, null, new SelectorLambda(5), 30);
                    }
                    refArgument = new RefNode(null, refLabel);
                }
                return refArgument;
            // Same shape as case 3, building a LabelNode.
            case 1:
                Node labelArgument = ParseHelpers.readArgument(treeBuilder, args, cmd);
                if (labelArgument == null) {
                    labelArgument = new TextNode(null, "\\label");
                } else {
                    String labelText = "";
                    if (labelArgument instanceof TextNode) {
                        labelText = ((TextNode) labelArgument).text;
                    } else if (labelArgument instanceof GroupNode) {
                        labelText = ic0.t0((Iterable) ((GroupNode) labelArgument).children, "", null, null, new SelectorLambda(5), 30);
                    }
                    labelArgument = new LabelNode(null, labelText);
                }
                return labelArgument;
            case 0:
                cmd.getClass();
                args.getClass();
                // Returns an OperatorNode of kind MOD without reading any tokens.
                return new OperatorNode(null, OperatorKind.MOD, null);
        }
    }
}
