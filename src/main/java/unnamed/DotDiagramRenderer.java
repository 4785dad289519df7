/*
 * Turns DOT source that arrives in chunks into a GraphIR and hands it to a DiagramDrawer pipeline.
 * parse appends each chunk to a buffer kept in the parser and cuts off complete statements, first
 * the header up to the opening brace and then body statements. It parses the header once and each
 * later statement through the DotParser, then builds the graph, style metadata and warnings from
 * the parser's accumulated state on every call. reset must run before a new document is fed,
 * because the buffer, the header flags and the parsed nodes carry over between calls. The
 * constructor wires theme colors, fonts and callbacks into the sizing, rendering and drawing
 * steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DotDiagramRenderer implements StreamParser {
    public final ComponentFactory context;
    /**
     * Owns the streaming state: the text buffer, header flags, tokens, parsed nodes, edges, ranks,
     * clusters and diagnostics. parse reads and grows this state, and reset empties it.
     */
    public final DotParser parser;
    public final DefaultStyle defaults;
    public final FontSpec defaultNodeFont;
    public final FontSpec nodeFont;
    public final FontSpec graphFont;
    /** The label font an edge's dot.edge.* font attributes start from (= nodeFont; DiagramRenderer3 kind 5). (diag2) */
    public final FontSpec defaultFont;
    public final DiagramDrawer pipeline;

    public DotDiagramRenderer(ComponentFactory context, DiagramTheme theme) {
        this.context = context;
        DotCallbacks errorHandler = new DotCallbacks(14);
        this.parser = new DotParser(errorHandler);
        this.defaults = ThemeDefaults.defaultsOf(theme);
        Typography typography = theme.typography;
        this.defaultNodeFont = typography.body;
        // Node labels use the body size minus 2 points, never below 10. Body 14 gives 12, and body
        // 11 gives 10 rather than 9.
        float nodeSize = this.defaultNodeFont.size - 2.0F;
        this.nodeFont = FontSpec.copy$default(this.defaultNodeFont, null, nodeSize < 10.0F ? 10.0F : nodeSize, 0, false, 13);
        this.defaultFont = this.nodeFont;
        FontSpec titleFont = typography.title;
        // Graph titles use the title size minus 4 points, never below 12. Title 20 gives 16, and
        // title 15 gives 12.
        float graphSize = titleFont.size - 4.0F;
        this.graphFont = FontSpec.copy$default(titleFont, null, graphSize < 12.0F ? 12.0F : graphSize, 0, false, 13);
        Size logicalSize = new Size(112.0F, 44.0F);
        // fontOf is handed to NodeSizing as a bound reference, so node boxes are measured with
        // each node's own DOT font attributes.
        UnaryReference htmlLabelFontFactory = new UnaryReference(1, this, DotDiagramRenderer.class, "fontOf",
                "fontOf(Lcom/hrm/diagram/core/ir/Node;)Lcom/hrm/diagram/core/draw/FontSpec;", 0, 0, 10);
        StaticLambda nodeShapeLambda = new StaticLambda(4);
        NodeSizing sizing = new NodeSizing(context, logicalSize, 200.0F, 72.0F, 38.0F, null, htmlLabelFontFactory,
                nodeShapeLambda, null, 288);
        int background = this.defaults.background;
        int fill = this.defaults.fill;
        int stroke = this.defaults.stroke;
        int text = this.defaults.text;
        int edge = this.defaults.edge;
        int edgeText = this.defaults.edgeText;
        int clusterFill = this.defaults.clusterFill;
        int clusterStroke = this.defaults.clusterStroke;
        RendererLambda nodeFillOf = new RendererLambda(this, 2);
        ArgLambda nodeStrokeOf = new ArgLambda(5, this);
        RendererCallback nodeTextColorOf = new RendererCallback(this, 5);
        RendererFunction nodeShapeOf = new RendererFunction(this, 26);
        RendererCallback edgeColorOf = new RendererCallback(this, 6);
        RendererFunction edgeLabelOf = new RendererFunction(this, 25);
        RendererLambda clusterFillOf = new RendererLambda(this, 0);
        StaticLambda arrowOf = new StaticLambda(5);
        RendererConfig config = new RendererConfig("dot", this.defaultNodeFont, this.nodeFont, this.graphFont, background,
                fill, stroke, text, edge, edgeText, clusterFill, clusterStroke, stroke, null, null, nodeFillOf,
                nodeStrokeOf, nodeTextColorOf, nodeShapeOf, edgeColorOf, edgeLabelOf, clusterFillOf, arrowOf, null,
                null, null, null, 125853696);
        GraphRenderer renderer = new GraphRenderer(context, config);
        Size labelSize = new Size(112.0F, 44.0F);
        StaticLambda layoutLambda = new StaticLambda(6);
        RendererCallback routeLambda = new RendererCallback(this, 3);
        Callback labelCallback = new RendererLambda(this, 1);
        RendererCallback cleanupLambda = new RendererCallback(4);
        UnaryMemberReference sizeOfReference = new UnaryMemberReference(1, sizing, NodeSizing.class, "sizeOf",
                "sizeOf-Qw3c44I(Ljava/lang/String;)Lcom/hrm/diagram/core/draw/Size;", 0, 0, 0);
        LabelSizer labelSizer = new LabelSizer(labelSize, sizeOfReference);
        // The mask 8 has only bit 0x8 set, so none of the 0x10, 0x20, 0x40 or 0x80 tests hold. The
        // four steps built above are therefore the ones passed on.
        StaticLambda layoutStep = (8 & 0x10) != 0 ? new StaticLambda(17) : layoutLambda;
        RendererCallback routeStep = (8 & 0x20) != 0 ? new RendererCallback(14) : routeLambda;
        Callback labelStep = (8 & 0x40) != 0 ? new RendererCallback(15) : labelCallback;
        RendererCallback cleanupStep = (8 & 0x80) != 0 ? new RendererCallback(16) : cleanupLambda;
        // The GraphRenderer's render method becomes the pipeline's drawing step.
        BinaryReference renderReference = new BinaryReference(2, renderer, GraphRenderer.class, "render",
                "render(Lcom/hrm/diagram/core/ir/GraphIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0,
                0, 3);
        DiagramType type = DiagramType.DOT;
        this.pipeline = new DiagramDrawer(context, type, sizing, labelSizer, renderReference, layoutStep, routeStep,
                labelStep, cleanupStep);
        this.sizing = sizing;
        this.background = new ColorValue(background);
        this.componentFactory = context;
        this.clusterFont = this.graphFont;
    }

    // Read by GraphBuilderFunction (diag): the node sizing, the theme background, the text
    // measurer and the cluster title font (the graph font).
    public final NodeSizing sizing;
    public final ColorValue background;
    public final ComponentFactory componentFactory;
    public final FontSpec clusterFont;

    /** The size of a node's box as the layout sizes it (diag). */
    public final Size3 measureNode(DeploymentNode node) {
        return this.sizing.measure(node);
    }

    /** Resolves a compass point ("n", "se", "c", "_", ...) on the given bounds. */
    public static Point anchorPoint(Bounds bounds, String compass) {
        Point2 origin = bounds.origin;
        float centerX = Outline.centerX(bounds, origin.x, 2.0F);
        float originY = origin.y;
        float top = origin.y;
        float left = origin.x;
        float centerY = Outline.centerY(bounds, originY, 2.0F);
        String key;
        // The compass name is lowercased with Locale.ROOT, so "NE" and "ne" resolve alike. A null
        // name or any name not listed yields null.
        if (compass != null) {
            key = compass.toLowerCase(Locale.ROOT);
        } else {
            key = null;
        }
        if (key != null) {
            // Switches on the string hash first and confirms with equals, because different
            // strings can share a hash. "n", "s", "e" and "w" pick edge midpoints, the two-letter
            // names pick corners, and "c" and "_" both give the center; "nw" is the origin itself.
            int hashCode = key.hashCode();
            if (hashCode != 95) {
                if (hashCode != 99) {
                    if (hashCode != 101) {
                        if (hashCode != 110) {
                            if (hashCode != 115) {
                                if (hashCode != 119) {
                                    if (hashCode != 3511) {
                                        if (hashCode != 3529) {
                                            if (hashCode != 3666) {
                                                if (hashCode != 3684 || !key.equals("sw")) {
                                                    return null;
                                                }
                                                return new Point(left, bounds.bottom());
                                            }
                                            if (!key.equals("se")) {
                                                return null;
                                            }
                                            return new Point(bounds.right(), bounds.bottom());
                                        }
                                        if (!key.equals("nw")) {
                                            return null;
                                        }
                                        return new Point(left, top);
                                    }
                                    if (!key.equals("ne")) {
                                        return null;
                                    }
                                    return new Point(bounds.right(), top);
                                }
                                if (!key.equals("w")) {
                                    return null;
                                }
                                return new Point(left, centerY);
                            }
                            if (!key.equals("s")) {
                                return null;
                            }
                            return new Point(centerX, bounds.bottom());
                        }
                        if (!key.equals("n")) {
                            return null;
                        }
                        return new Point(centerX, top);
                    }
                    if (!key.equals("e")) {
                        return null;
                    }
                    return new Point(bounds.right(), centerY);
                }
                if (!key.equals("c")) {
                    return null;
                }
            } else if (!key.equals("_")) {
                return null;
            }
            return new Point(centerX, centerY);
        }
        return null;
    }

    /** Reads a size attribute given in inches and converts it to points, clamped to 8..240. */
    public static float sizeInPoints(GraphIR graph, String key, float fallback) {
        String value = (String) graph.style.attributes.get(key);
        if (value != null) {
            Float inches = NumberParsing.toFloatOrNull(value);
            if (inches != null) {
                // A value of "1.5" gives 108 points, and "5" gives 360, which is clamped to 240. A
                // missing or non-numeric value returns fallback unchanged.
                return NumberUtil.coerceIn(inches * 72.0F, 8.0F, 240.0F);
            }
        }
        return fallback;
    }

    @Override
    public final void reset() {
        // Empties every piece of state that parse keeps across calls, so the next chunk is read as
        // the start of a new document. This covers the text buffer and its header-split flag,
        // tokens and position, nodes, edges, ranks, attribute defaults, clusters, diagnostics, and
        // the halted and headerParsed flags. directed goes back to true and the title to null, and
        // then the pipeline is cleared too.
        DotParser dotParser = this.parser;
        dotParser.diagnostics.clear();
        DotGraphState state = dotParser.state;
        state.tokens = EmptyItems.INSTANCE;
        state.position = 0;
        state.nodes.clear();
        state.edges.clear();
        state.ranks.clear();
        state.graphAttributes.clear();
        state.nodeDefaults.clear();
        state.edgeDefaults.clear();
        state.directed = true;
        state.title = null;
        state.anonymousCounter = 0;
        SubgraphState subgraphs = dotParser.subgraphs;
        subgraphs.scopes.clear();
        subgraphs.clusters.clear();
        subgraphs.clusterMembers.clear();
        subgraphs.clusterAttributes.clear();
        subgraphs.clusterIds.clear();
        Holder chunks = dotParser.chunks;
        ((StringBuilder) chunks.value).setLength(0);
        chunks.flag = false;
        dotParser.headerParsed = false;
        dotParser.halted = false;
        pipeline.clear();
    }

    @Override
    public final RenderResult parse(ParseSession session, String chunk, int sequence, long timestamp, boolean isFinal) {
        DotParser dotParser = this.parser;
        DotGraphState state = dotParser.state;
        Holder chunks = dotParser.chunks;
        // When the parser is halted, no chunk text is consumed, but a result is still built below
        // from the state parsed so far.
        boolean halted = dotParser.halted;
        int rankIndex = 0;
        if (!halted) {
            StringBuilder buffer = (StringBuilder) chunks.value;
            // The chunk joins text left over from earlier calls, so a statement split across
            // chunks is completed once its terminator arrives.
            buffer.append((CharSequence) chunk);
            ArrayList statements = new ArrayList<>();
            // Each pass cuts the first complete statement off the front of the buffer. When no
            // terminator is found the search yields null, and the unfinished tail stays buffered
            // for the next call.
            while (buffer.length() > 0) {
                Integer end;
                search: {
                    if (!chunks.flag) {
                        // Before the header is split off, only look for the opening brace.
                        int inString = 0;
                        int angleDepth = 0;
                        int escaped = 0;
                        // Double-quoted strings (with backslash escapes) and angle-bracket labels
                        // are skipped, so a brace inside them is not taken for the opening one; a
                        // "<" followed by "-" does not start a label. For "digraph G {" the cut
                        // ends at the brace, and the statement includes it.
                        for (int pos = 0; pos < buffer.length(); pos++) {
                            char ch = buffer.charAt(pos);
                            if (inString != 0) {
                                if (ch == '"' && escaped == 0) {
                                    inString = 0;
                                }
                                // The escape flag is set only by a backslash that is not itself
                                // escaped. After two backslashes a quote still closes the string,
                                // because the second backslash clears the flag set by the first.
                                escaped = ch == '\\' && escaped == 0 ? 1 : 0;
                            } else if (angleDepth > 0) {
                                if (ch == '<') {
                                    angleDepth++;
                                }
                                if (ch == '>') {
                                    angleDepth--;
                                }
                            } else if (ch == '"') {
                                inString = 1;
                            } else {
                                if (ch == '<') {
                                    Character nextChar = StringUtils.charAtOrNull(buffer, pos + 1);
                                    if (nextChar == null || nextChar.charValue() != '-') {
                                        angleDepth = 1;
                                        continue;
                                    }
                                }
                                if (ch == '{') {
                                    end = pos;
                                    break search;
                                }
                            }
                        }
                    } else {
                        // Inside the graph body, a statement ends at ';', a newline or a closing brace
                        // outside of strings, comments, HTML labels and brackets.
                        int inLineComment = 0;
                        int inBlockComment = 0;
                        int inString = 0;
                        int pos = 0;
                        int angleDepth = 0;
                        int escaped = 0;
                        int bracketDepth = 0;
                        int braceDepth = 0;
                        while (pos < buffer.length()) {
                            char ch = buffer.charAt(pos);
                            int next = pos + 1;
                            Character nextChar = StringUtils.charAtOrNull(buffer, next);
                            // Text after // is skipped. The newline that ends the comment only
                            // leaves comment mode and is consumed with it, so it does not end the
                            // statement.
                            if (inLineComment != 0) {
                                if (ch == '\n') {
                                    String prefix = buffer.substring(0, pos);
                                    if (StringUtils.isBlank(prefix)) {
                                        end = pos;
                                        break search;
                                    }
                                    inLineComment = 0;
                                }
                                pos = next;
                                continue;
                            }
                            if (inBlockComment != 0) {
                                if (ch == '*' && nextChar != null && nextChar.charValue() == '/') {
                                    pos += 2;
                                    inBlockComment = 0;
                                    continue;
                                }
                            } else {
                                if (inString == 0) {
                                    // Inside an angle-bracket label, nested < and > are counted
                                    // and nothing else is examined, so separators within an
                                    // HTML-like label do not end the statement.
                                    if (angleDepth > 0) {
                                        if (ch == '<') {
                                            angleDepth++;
                                        }
                                        if (ch == '>') {
                                            angleDepth--;
                                        }
                                        pos = next;
                                        continue;
                                    }
                                    if (ch == '/' && nextChar != null && nextChar.charValue() == '/') {
                                        pos += 2;
                                        inLineComment = 1;
                                        continue;
                                    }
                                    if (ch == '/' && nextChar != null && nextChar.charValue() == '*') {
                                        pos += 2;
                                        inBlockComment = 1;
                                        continue;
                                    }
                                    if (ch == '"') {
                                        inString = 1;
                                    } else if (ch == '<' && (nextChar == null || nextChar.charValue() != '-')) {
                                        angleDepth = 1;
                                    } else if (ch == '[') {
                                        // Brackets are counted so that separators inside an
                                        // attribute list such as [a=1; b=2] do not end the
                                        // statement. An unmatched ] is ignored.
                                        bracketDepth++;
                                    } else if (ch == ']' && bracketDepth > 0) {
                                        bracketDepth--;
                                    } else if (ch == '{') {
                                        // Nested braces are counted. For "subgraph x { a; }" the ;
                                        // inside sits at depth 1, the } brings the depth back to 0
                                        // without ending anything, and the following ; or newline
                                        // ends the statement. A } met at depth 0 ends the
                                        // statement and is included in it.
                                        braceDepth++;
                                    } else if (ch == '}') {
                                        if (braceDepth <= 0) {
                                            end = pos;
                                            break search;
                                        }
                                        braceDepth--;
                                    } else {
                                        if (ch == ';' && braceDepth == 0 && bracketDepth == 0) {
                                            end = pos;
                                            break search;
                                        }
                                        // A top-level newline ends the statement whether or not
                                        // text precedes it. A blank piece is then dropped by the
                                        // blank check below.
                                        if (ch == '\n' && braceDepth == 0 && bracketDepth == 0) {
                                            String prefix = buffer.substring(0, pos);
                                            if (!StringUtils.isBlank(prefix)) {
                                                end = pos;
                                                break search;
                                            }
                                            end = pos;
                                            break search;
                                        }
                                    }
                                    pos = next;
                                    continue;
                                }
                                int escapeNow;
                                // Inside a string, only an unescaped quote closes it; the escape
                                // flag follows the same rule as in the header scan.
                                if (ch == '\\' && escaped == 0) {
                                    escapeNow = 1;
                                } else {
                                    escapeNow = 0;
                                }
                                if (ch == '"' && escaped == 0) {
                                    inString = 0;
                                }
                                escaped = ch != '\\' ? 0 : escapeNow;
                            }
                            pos = next;
                        }
                    }
                    end = null;
                }
                if (end == null) {
                    break;
                }
                // The terminator character stays in the statement, and the cut text is removed
                // from the buffer before the next search.
                String statement = buffer.substring(0, end.intValue() + 1);
                buffer.delete(0, end.intValue() + 1);
                // The first cut is always the header ending at its opening brace, so the body scan
                // is used from here on.
                if (!chunks.flag) {
                    chunks.flag = true;
                }
                if (!StringUtils.isBlank(statement)) {
                    statements.add(statement);
                }
            }
            // On the final chunk, text left without a terminator is kept as one last statement
            // instead of waiting for more input.
            if (isFinal && !StringUtils.isBlank(buffer)) {
                statements.add(buffer.toString());
                buffer.setLength(0);
            }
            int size = statements.size();
            int listIndex = 0;
            while (listIndex < size) {
                Object item = statements.get(listIndex);
                listIndex++;
                String statement = (String) item;
                // Until a header is accepted, each statement is tried as one. On failure an error
                // is reported, that statement is dropped, and the next statement is tried as a
                // header.
                if (!dotParser.headerParsed) {
                    dotParser.tokenizeHeader(statement);
                    Token first = state.peek();
                    // An optional leading strict keyword is skipped before the graph kind is read.
                    if (TextCompare.textEquals(first != null ? first.text : null, "strict")) {
                        state.advance();
                    }
                    Token kindToken = state.peek();
                    String kind;
                    if (kindToken != null) {
                        kind = kindToken.text.toLowerCase(Locale.ROOT);
                    } else {
                        kind = null;
                    }
                    // The kind is compared lowercased, so DIGRAPH and Graph are both accepted;
                    // only digraph sets directed.
                    if (!CoroutineUtils.areEqual(kind, "digraph") && !CoroutineUtils.areEqual(kind, "graph")) {
                        DotCallbacks.reportError(state, "DOT source must start with graph or digraph");
                        continue;
                    }
                    state.directed = CoroutineUtils.areEqual(kind, "digraph");
                    state.advance();
                    Token nameToken = state.peek();
                    TokenType nameType = nameToken != null ? (TokenType) nameToken.type : null;
                    TokenType idType = TokenType.Id;
                    TokenType braceType = TokenType.LBrace;
                    // A name becomes the title only when it is an Id token directly followed by
                    // the opening brace. Any other token in that position is left for the brace
                    // check, which then fails.
                    if (nameType == idType) {
                        List tokens = state.tokens;
                        Token following = (Token) CollectionOps.getOrNull(state.position + 1, tokens);
                        if ((following != null ? following.type : null) == braceType) {
                            Token consumed = state.advance();
                            String name;
                            if (consumed != null) {
                                name = consumed.text;
                            } else {
                                name = null;
                            }
                            if (name == null) {
                                name = "";
                            }
                            state.title = DotCallbacks.unquote(name);
                        }
                    }
                    if (!state.accept(braceType)) {
                        DotCallbacks.reportError(state, "DOT graph is missing opening brace");
                        continue;
                    }
                    dotParser.headerParsed = true;
                    continue;
                }
                dotParser.parseStatement(statement);
            }
            if (isFinal && !StringUtils.isBlank(buffer)) {
                String remaining = buffer.toString();
                rankIndex = 0;
                buffer.setLength(0);
                dotParser.parseStatement(remaining);
            } else {
                rankIndex = 0;
            }
        }
        // From here on the result is rebuilt from the whole accumulated parser state on every
        // call, so each partial result covers everything parsed so far.
        LinkedHashMap attrs = state.graphAttributes;
        ArrayList warnings = new ArrayList<>();
        String layout = (String) attrs.get("layout");
        String engine;
        if (layout != null) {
            engine = layout.toLowerCase(Locale.ROOT);
        } else {
            engine = null;
        }
        // layout=NEATO is lowercased to neato and gets one warning saying the engine is only a
        // hint; other layout values produce no warning.
        boolean nativeEngine = CollectionOps.contains(
                (Iterable) ArrayUtil.toSet(new String[]{"neato", "fdp", "twopi", "circo"}), engine);
        Severity warning = Severity.WARNING;
        if (nativeEngine) {
            warnings.add(new Diagnostic(warning,
                    Outline.concat("DOT layout=", engine,
                    " is treated as a Sugiyama layout hint; native Graphviz engines are not invoked."), "DOT-W001"));
        }
        // Each listed attribute present in the graph adds its own warning, all under code
        // DOT-W001.
        for (String attribute : (List<String>) CollectionUtil.listOf(new String[]{"overlap", "sep", "esep", "mode",
                "model", "pack", "packmode", "root"})) {
            if (attrs.containsKey(attribute)) {
                warnings.add(new Diagnostic(warning,
                        Outline.concat("DOT graph attribute '", attribute,
                        "' is preserved as metadata but ignored by the internal Sugiyama renderer."), "DOT-W001"));
            }
        }
        List clusters = CollectionOps.toList((Iterable) dotParser.subgraphs.clusters);
        // Parser diagnostics come first, followed by these warnings.
        ArrayList diagnostics = CollectionOps.plus(dotParser.diagnostics, warnings);
        LinkedHashMap graphAttributes = state.graphAttributes;
        String label = (String) graphAttributes.get("label");
        // A graph label attribute takes precedence over the name taken from the header.
        String title = label == null ? state.title : label;
        String rankDirValue = (String) graphAttributes.get("rankdir");
        String rankDir;
        // rankdir is matched after uppercasing, so "lr" gives LR, "bt" gives BT and "rl" gives RL.
        // TB, a missing value or any unknown value such as "XY" gives TB.
        if (rankDirValue != null) {
            rankDir = rankDirValue.toUpperCase(Locale.ROOT);
        } else {
            rankDir = null;
        }
        Direction dir;
        if (rankDir != null) {
            int hashCode = rankDir.hashCode();
            if (hashCode != 2130) {
                if (hashCode != 2438) {
                    if (hashCode == 2618 && rankDir.equals("RL")) {
                        dir = Direction.RL;
                    } else {
                        dir = Direction.TB;
                    }
                } else if (rankDir.equals("LR")) {
                    dir = Direction.LR;
                } else {
                    dir = Direction.TB;
                }
            } else if (rankDir.equals("BT")) {
                dir = Direction.BT;
            } else {
                dir = Direction.TB;
            }
        } else {
            dir = Direction.TB;
        }
        Collection nodeValues = state.nodes.values();
        List nodes = CollectionOps.toList((Iterable) nodeValues);
        List edges = CollectionOps.toList(state.edges);
        AttributeMap metadata = new AttributeMap();
        // Every graph attribute is copied into the style metadata under a dot.graph. prefix, so
        // rankdir=LR is stored as dot.graph.rankdir.
        Map bucket = new LinkedHashMap<>(MapUtil.mapCapacity(graphAttributes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) graphAttributes.entrySet()) {
            bucket.put("dot.graph." + entry.getKey(), entry.getValue());
        }
        metadata.putAll(bucket);
        ArrayList ranks = state.ranks;
        int rankCount = ranks.size();
        int rankPos = 0;
        // Each rank group is stored by its position as two metadata entries: its kind, and its
        // node ids joined with commas under dot.rank.<index>.nodes. The index starts at 0.
        while (rankPos < rankCount) {
            Object item = ranks.get(rankPos);
            rankPos++;
            int nextIndex = rankIndex + 1;
            // Stops if the rank counter has wrapped past Integer.MAX_VALUE into negative values.
            if (rankIndex < 0) {
                CollectionUtil.throwIndexOverflow();
                throw null;
            }
            RankGroup rank = (RankGroup) item;
            metadata.put(StringConcat.surround(rankIndex, "dot.rank.", ".kind"), rank.kind);
            metadata.put("dot.rank." + rankIndex + ".nodes",
                    CollectionOps.joinToString((Iterable) rank.nodeIds, ",", null, null, Lambdas.nodeName, 30));
            rankIndex = nextIndex;
        }
        AttributeMap builtMetadata = metadata.build();
        DiagramStyle style = new DiagramStyle(dir, builtMetadata, 2);
        GraphIR graph = new GraphIR(nodes, edges, clusters, title, DiagramType.DOT, style);
        // The pipeline receives the graph, the combined diagnostics, the session, the timestamp
        // and the isFinal flag, and builds the render result from them.
        return this.pipeline.buildResult(session, timestamp, isFinal, graph, diagnostics);
    }

    /**
     * Builds the font for a node's label from its DOT attributes. Each part falls back to the
     * theme's body font, not to the reduced nodeFont.
     */
    public final FontSpec fontOf(DeploymentNode node) {
        Map lookup = node.attributes;
        Map attributes = node.attributes;
        String family = (String) lookup.get("dot.node.html.fontname");
        FontSpec fallback = this.defaultNodeFont;
        String plainFamily = null;
        // The family comes from the HTML label font name when it is non-blank, otherwise from the
        // node fontname when that is non-blank, otherwise from the fallback family.
        resolve: {
            if (family != null) {
                if (StringUtils.isBlank(family)) {
                    family = null;
                }
                if (family != null) {
                    break resolve;
                }
            }
            String nodeFamily = (String) attributes.get("dot.node.fontname");
            if (nodeFamily != null && !StringUtils.isBlank(nodeFamily)) {
                plainFamily = nodeFamily;
            }
            if (plainFamily == null) {
                family = fallback.family;
            } else {
                family = plainFamily;
            }
        }
        String htmlSize = (String) attributes.get("dot.node.html.fontsize");
        Float parsedSize;
        float fontSize;
        // Size prefers the HTML label size, then the node fontsize, and a value that does not
        // parse falls through to the next source. A parsed value is clamped to 6..96, so "200"
        // gives 96 and "4" gives 6.
        if (htmlSize != null && (parsedSize = NumberParsing.toFloatOrNull(htmlSize)) != null) {
            fontSize = NumberUtil.coerceIn(parsedSize, 6.0F, 96.0F);
        } else {
            String nodeSize = (String) attributes.get("dot.node.fontsize");
            if (nodeSize != null) {
                Float parsed = NumberParsing.toFloatOrNull(nodeSize);
                if (parsed != null) {
                    fontSize = NumberUtil.coerceIn(parsed, 6.0F, 96.0F);
                } else {
                    fontSize = fallback.size;
                }
            } else {
                fontSize = fallback.size;
            }
        }
        // Boolean.parseBoolean accepts "true" in any letter case and treats everything else, null
        // included, as false. Bold from the HTML label, or a style containing bold in any case,
        // gives weight 700.
        boolean htmlBold = Boolean.parseBoolean((String) attributes.get("dot.node.html.bold"));
        boolean italic = true;
        int weight;
        if (!htmlBold) {
            String style = (String) attributes.get("dot.node.style");
            if (style == null || !StringUtils.contains(style, "bold", true)) {
                weight = fallback.weight;
            } else {
                weight = 700;
            }
        } else {
            weight = 700;
        }
        // Italic is set by the HTML label flag or by a style containing italic. Otherwise it is
        // false rather than taken from the fallback font.
        if (!Boolean.parseBoolean((String) attributes.get("dot.node.html.italic"))) {
            String style = (String) attributes.get("dot.node.style");
            if (style == null || !StringUtils.contains(style, "italic", true)) {
                italic = false;
            }
        }
        return new FontSpec(family, fontSize, weight, italic);
    }
}
