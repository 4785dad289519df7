/*
 * Two workflows share one set of loosely typed fields, and the constructor that ran decides which
 * workflow the fields serve. The five-argument constructor prepares connect(), which opens a URL,
 * adds configured headers, an If-Match value and a byte Range, then follows redirects up to a
 * fixed limit. The two-argument constructor builds a token parser: parseDocument repeatedly calls
 * parseScripted, which attaches SuperNode/SubNode wrappers to what parseToken returns, and
 * parseToken dispatches on token type to text, commands, macros, environments, braces and styles.
 * groupByAlignment then folds runs of nodes into preceding childless FractionNode, RadicalNode or
 * ScriptNode entries through mergeAdjacent. Each workflow casts the fields to the types its own
 * constructor stored, so a method only works on an instance built by the matching constructor.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MathListParser {
    /**
     * Needs the five-argument constructor: tokens holds the URL, macros the If-Match value,
     * headers a RequestConfig and helper a DownloadInfo. Returns the final Response of the
     * redirect chain. Each earlier response is closed before the next request, and redirectUrls
     * receives every Location that was followed, in order.
     */
    public Response connect() throws IOException, IllegalAccessException {
        ConnectionFactory client = HttpClientHolder.client;
        // The first request goes to the URL in tokens; the Response exposes both the URLConnection
        // and the status code used below.
        Response now = client.get((String) tokens);

        URLConnection connection = (URLConnection) now.connection;
        // 设置请求头
        RequestConfig config = (RequestConfig) headers;
        // A null config skips custom headers entirely. A header name may carry several values, and
        // each is added as a separate property, so none replaces an earlier one.
        if (config != null) {
            HashMap headerMap = config.headers;
            if (headerMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
                    String key = (String) entry.getKey();
                    List values = (List) entry.getValue();
                    // A header whose value list is null is skipped rather than sent empty.
                    if (values != null) {
                        for (String value : (List<String>) values) {
                            connection.addRequestProperty(key, value);
                        }
                    }
                }
            }
        }

        String etag = (String) macros;
        // A null or empty value sends no If-Match, so the request carries no precondition.
        if (!TextUtils.isEmpty(etag)) {
            connection.addRequestProperty("If-Match", etag);
        }

        DownloadInfo info = (DownloadInfo) helper;
        // An end of -1 marks an open-ended range. When noRange is false and both headOnly and the
        // global headFallback flag are set, an HttpURLConnection is switched to HEAD before the
        // Range is added.
        long rangeEnd = info.end;

        // Range header
        if (!info.noRange) {
            // 设置HEAD请求
            if (info.headOnly && DownloadGlobals.INSTANCE.headFallback && connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setRequestMethod("HEAD");
            }

            String rangeHeader;
            long rangeStart = info.start;

            // Example: start 100 with end -1 gives "bytes=100-", meaning to the end of the
            // resource; start 0 with end 499 gives "bytes=0-499", an inclusive span of 500 bytes.
            if (rangeEnd == -1) {
                rangeHeader = "bytes=" + rangeStart + "-";
            } else {
                rangeHeader = "bytes=" + rangeStart + "-" + rangeEnd;
            }

            connection.addRequestProperty("Range", rangeHeader);
        }

        // The default User-Agent is added only when the config has no entry under the exact key
        // "User-Agent". The lookup is case-sensitive, so an entry stored as "user-agent" still
        // gets the default added alongside it.
        if (config == null || config.headers == null || config.headers.get("User-Agent") == null) {
            connection.addRequestProperty("User-Agent", "FileDownloader/1.7.7");
        }

        // The request properties are captured before connect() because URLConnection refuses to
        // report them once connected. The snapshot is kept in commandHandler and replayed on every
        // redirect hop.
        commandHandler = connection.getRequestProperties();

        connection.connect();

        // The list is replaced on each call, so it never carries hops from an earlier connect().
        redirectUrls = new ArrayList<>();

        // 重定向时沿用首次请求的请求头
        Map<String, List<String>> requestProperties = (Map<String, List<String>>) commandHandler;
        int code = now.code();
        String location = connection.getHeaderField("Location");
        // The counter rises after each followed hop, and reaching ten throws even if that tenth
        // response is not a redirect. Example: nine redirects ending in 200 succeed, but a chain
        // of ten redirects fails.
        int maxRedirect = 10;
        int redirectTimes = 0;

        ArrayList<String> trueLocations = new ArrayList<>();

        // Only 300, 301, 302, 303, 307 and 308 are followed. Any other status, including 304, ends
        // the loop and is returned as it is.
        while (code == 301 || code == 302 || code == 303 || code == 300 || code == 307 || code == 308) {
            if (location != null) {
                // The previous response is closed before the next one is opened, so only the final
                // response stays open for the caller.
                now.close();
                now = client.get(location);
                URLConnection redirectConnection = (URLConnection) now.connection;
                // Every originally captured header is resent, including Range, If-Match and
                // User-Agent, so each hop asks for the same byte span under the same precondition.
                for (Map.Entry<String, List<String>> entry : requestProperties.entrySet()) {
                    if (entry.getValue() != null) {
                        for (String value : entry.getValue()) {
                            redirectConnection.addRequestProperty(entry.getKey(), value);
                        }
                    }
                }

                // trueLocations is filled in the order the hops were taken and also supplies the
                // text of the too-many-redirects error.
                trueLocations.add(location);
                redirectConnection.connect();
                code = now.code();
                location = redirectConnection.getHeaderField("Location");
            } else {
                // A redirect status with no Location cannot be followed, so the call fails and the
                // message includes that response's full header map.
                throw new IllegalAccessException(String.format(Locale.ENGLISH, "receive %d (redirect) but the location is null with response [%s]", code, ((URLConnection) now.connection).getHeaderFields()));
            }

            if (++redirectTimes >= maxRedirect) {
                throw new IllegalAccessException(String.format(Locale.ENGLISH, "redirect too many times! %s", trueLocations));
            }
        }

        // This runs only after the loop ends normally. If an exception is thrown, redirectUrls
        // stays the empty list created above.
        redirectUrls.addAll(trueLocations);

        return now;
    }

    /**
     * Returns true only for a FractionNode, RadicalNode or ScriptNode with no children; any other
     * node type returns false. groupByAlignment repeats the same test inline.
     */
    public static boolean isEmptyNode(Node node) {
        if (node instanceof FractionNode) {
            return ((FractionNode) node).children.isEmpty();
        } else if (node instanceof RadicalNode) {
            return ((RadicalNode) node).children.isEmpty();
        } else if (node instanceof ScriptNode) {
            return ((ScriptNode) node).children.isEmpty();
        }
        return false;
    }

    /**
     * Flushes buffer into result. With no pending empty nodes, the buffered nodes are appended
     * unchanged. Otherwise the buffer is turned into one target node, and each entry of emptyCtx
     * is then rebuilt around the current target, so every wrapper contains the previous one. Only
     * the final wrapper is appended. emptyCtx is never cleared here, so later flushes are wrapped
     * by the same context again.
     */
    public static final void mergeAdjacent(ArrayList buffer, ArrayList emptyCtx, ArrayList result, MathListParser parser) {
        // An empty buffer adds nothing, so back-to-back empty nodes create no wrapper by
        // themselves.
        if (buffer.isEmpty()) return;

        Node target;
        if (emptyCtx.isEmpty()) {
            result.addAll(buffer);
            buffer.clear();
            return;
        }

        // A single node from ic0.S0 becomes the target directly; two or more are grouped into a
        // GroupNode first.
        List listLocal = ic0.S0(buffer);
        if (listLocal.size() == 1) {
            target = (Node) listLocal.get(0);
        } else {
            // The group range runs from the smallest start to the largest end among nodes that
            // have a range. Nodes without one are ignored, and the range is null if none has one.
            // Example: [3,5] and [8,12] give [3,12].
            ArrayList ranges = new ArrayList();
            for (Node node : (Iterable<Node>) listLocal) {
                SourceRange2 range = node.range();
                if (range != null) {
                    ranges.add(range);
                }
            }
            Iterator rangeIterator = ranges.iterator();
            SourceRange2 merged;
            if (!rangeIterator.hasNext()) {
                merged = null;
            } else {
                merged = (SourceRange2) rangeIterator.next();
                while (rangeIterator.hasNext()) {
                    SourceRange2 range = (SourceRange2) rangeIterator.next();
                    int min = Math.min(merged.start, range.start);
                    int max = Math.max(merged.end, range.end);
                    merged = new SourceRange2(min, max);
                }
            }
            target = new GroupNode(listLocal, merged);
        }

        // 从后往前把缓冲内容依次套入之前遇到的空节点
        Iterator iterator = new au2(emptyCtx).iterator();
        while (true) {
            // Each previous() step rebuilds one empty node around the current target, so the
            // element reached last ends up as the outermost node.
            ListIterator reversed = (ListIterator) ((ad4) iterator).b;
            if (!reversed.hasPrevious()) {
                break;
            }
            Node emptyNode = (Node) reversed.previous();
            // The wrapper's range covers both its own range and the target's range. If the wrapper
            // has no range it takes the target's; if only the target lacks one, the wrapper keeps
            // its own. Example: a fraction at [0,6] and a target at [7,10] give [0,10].
            if (emptyNode instanceof FractionNode) {
                FractionNode fraction = (FractionNode) emptyNode;
                List children = jc0.O(target);
                SourceRange2 range = fraction.range;
                SourceRange2 targetRange = target.range();
                if (range != null && targetRange != null) {
                    int min = Math.min(range.start, targetRange.start);
                    int max = Math.max(range.end, targetRange.end);
                    range = new SourceRange2(min, max);
                } else if (range == null) {
                    range = targetRange;
                }
                target = FractionNode.copyWith(fraction, children, range, 2);
            } else if (emptyNode instanceof RadicalNode) {
                RadicalNode radical = (RadicalNode) emptyNode;
                List children = jc0.O(target);
                SourceRange2 range = radical.range;
                SourceRange2 targetRange = target.range();
                if (range != null && targetRange != null) {
                    int min = Math.min(range.start, targetRange.start);
                    int max = Math.max(range.end, targetRange.end);
                    range = new SourceRange2(min, max);
                } else if (range == null) {
                    range = targetRange;
                }
                target = RadicalNode.copyWith(radical, children, range, 2);
            } else if (emptyNode instanceof ScriptNode) {
                ScriptNode script = (ScriptNode) emptyNode;
                List children = jc0.O(target);
                SourceRange2 range = script.range;
                SourceRange2 targetRange = target.range();
                if (range != null && targetRange != null) {
                    int min = Math.min(range.start, targetRange.start);
                    int max = Math.max(range.end, targetRange.end);
                    range = new SourceRange2(min, max);
                } else if (range == null) {
                    range = targetRange;
                }
                target = ScriptNode.copyWith(script, children, range, 2);
            }
        }
        // However many wrappers apply, exactly one node is appended per flush.
        result.add(target);

        // Clearing the buffer stops the same nodes from being emitted again at the next flush.
        buffer.clear();
    }

    /**
     * Returns the input list itself when it is empty or holds no childless FractionNode,
     * RadicalNode or ScriptNode. Otherwise it builds a new list: ordinary nodes collect in buffer,
     * and each empty node first flushes buffer, then enters emptyCtx. Example: [frac{}, x, frac{},
     * y] gives a first fraction built around x and a second built around y, because the second
     * fraction replaces the first in emptyCtx.
     */
    public List groupByAlignment(ArrayList children) {
        boolean hasEmpty = false;
        if (children.isEmpty()) return children;

        // This is a quick scan that stops at the first empty node, so lists without one avoid any
        // allocation.
        for (Object child : children) {
            Node node = (Node) child;
            if (node instanceof FractionNode && ((FractionNode) node).children.isEmpty())
                hasEmpty = true;
            if (node instanceof RadicalNode && ((RadicalNode) node).children.isEmpty())
                hasEmpty = true;
            if (node instanceof ScriptNode && ((ScriptNode) node).children.isEmpty())
                hasEmpty = true;
            if (hasEmpty) break;
        }

        // Callers may get back the very same list instance, not a copy.
        if (!hasEmpty) return children;

        ArrayList result = new ArrayList();
        ArrayList buffer = new ArrayList();
        ArrayList emptyCtx = new ArrayList();

        int index = 0;
        while (index < children.size()) {
            Node node = (Node) children.get(index);

            boolean isEmpty = false;
            if (node instanceof FractionNode && ((FractionNode) node).children.isEmpty())
                isEmpty = true;
            if (node instanceof RadicalNode && ((RadicalNode) node).children.isEmpty())
                isEmpty = true;
            if (node instanceof ScriptNode && ((ScriptNode) node).children.isEmpty())
                isEmpty = true;

            if (isEmpty) {
                // The buffer is flushed before emptyCtx changes, so nodes seen earlier are wrapped
                // by the older context only.
                mergeAdjacent(buffer, emptyCtx, result, this);

                // The search runs from newest to oldest for an entry of the same kind. A match is
                // overwritten in place; otherwise the node is appended and nests inside the
                // existing entries.
                int replaceIndex = -1;
                for (int i = emptyCtx.size() - 1; i >= 0; i--) {
                    Node emptyNode = (Node) emptyCtx.get(i);
                    if ((emptyNode instanceof FractionNode && node instanceof FractionNode)
                            || (emptyNode instanceof RadicalNode && node instanceof RadicalNode)
                            || (emptyNode instanceof ScriptNode && node instanceof ScriptNode)) {
                        replaceIndex = i;
                        break;
                    }
                }

                if (replaceIndex >= 0) {
                    emptyCtx.set(replaceIndex, node);
                } else {
                    emptyCtx.add(node);
                }

                index++;
                // Spaces directly after an empty node are dropped, so they never become its
                // content.
                while (index < children.size() && children.get(index) instanceof SpaceNode) {
                    index++;
                }
            } else {
                buffer.add(node);
                index++;
            }
        }

        // The final flush emits trailing content. An empty node with nothing after it never
        // reaches result, because empty nodes appear in the output only as wrappers.
        mergeAdjacent(buffer, emptyCtx, result, this);
        return result;
    }

    /**
     * Needs the two-argument constructor. Reads the token stream until atEnd, drops null results
     * such as stray script markers and unexpected tokens, then groups the nodes and spans the
     * result from 0 to length.
     */
    public ParseResult parseDocument() {
        ArrayList documentNodes = new ArrayList();

        while (!((TokenStream) tokens).atEnd()) {
            Node node = parseScripted();
            if (node != null) {
                documentNodes.add(node);
            }
        }

        return new ParseResult(groupByAlignment(documentNodes), new SourceRange2(0, length));
    }

    /**
     * Used for macro and environment arguments. Leading spaces are skipped, a brace group becomes
     * one GroupNode, and anything else yields a single token's node, with no sub- or superscripts
     * attached.
     */
    public Node parseTop() {
        TokenStream tokenStream = (TokenStream) tokens;
        while (tokenStream.peek(0) instanceof SpaceToken) {
            tokenStream.advance();
        }
        Token next = tokenStream.peek(0);
        if (next instanceof LeftBraceToken) {
            return parseBraces();
        }
        return parseToken();
    }

    /**
     * Reads one base through parseToken, then folds any following SuperToken/SubToken markers from
     * left to right. Example: base a, then super b, then sub c gives SubNode(SuperNode(a, b), c),
     * with each range measured from the base's start mark.
     */
    public Node parseScripted() {
        TokenStream stream = (TokenStream) tokens;
        int start = stream.mark();
        Node base = parseToken();
        // Without a base no scripts are read. A stray SuperToken or SubToken is consumed by
        // parseToken, which returns null.
        if (base == null) {
            return null;
        }
        while (true) {
            Token next = stream.peek(0);
            if (next instanceof SuperToken) {
                stream.advance();
                base = new SuperNode(base, parseArgument(), stream.rangeFrom(start));
            } else if (next instanceof SubToken) {
                stream.advance();
                base = new SubNode(base, parseArgument(), stream.rangeFrom(start));
            } else {
                return base;
            }
        }
    }

    /**
     * Consumes one construct at the current position and returns its node. It returns null when
     * nothing is produced, for example for stray script markers, unexpected tokens or an unmatched
     * environment begin.
     */
    public Node parseToken() {
        TokenStream tokenStream = (TokenStream) tokens;
        Token token = tokenStream.peek(0);

        if (token instanceof TextToken) {
            tokenStream.advance();
            TextToken casted = (TextToken) token;
            return new TextNode(casted.range(), casted.text);
        }

        // Resolution order: a user macro from macros, then a registered builder, then ce/cf group
        // parsing, then a SymbolTable symbol, and finally a generic CommandNode. A builder that
        // returns null also falls through to the later steps.
        if (token instanceof CommandToken) {
            CommandToken casted = (CommandToken) token;
            int start = casted.range().start;

            tokenStream.advance();

            CommandContext context = (CommandContext) commandHandler;
            String name = casted.name;
            TokenStream contextTokens = (TokenStream) context.context.tokens;

            Node originNode = null;

            MacroDef macroDef = (MacroDef) ((LinkedHashMap) context.context.macros).get(name);
            if (macroDef != null) {
                // 处理宏定义
                ArrayList arguments = new ArrayList();
                String defaultArg = macroDef.defaultArg;
                int argCount = macroDef.argCount;

                // Without a default, argCount required arguments are read with parseTop, and a
                // missing one becomes an empty TextNode. With a default, the first argument is
                // optional: bracketed content if a LeftBracketToken follows, otherwise the default
                // text; the remaining argCount-1 are required. Example: argCount 2, default x,
                // input {y} gives [x, y].
                if (defaultArg == null || argCount <= 0) {
                    for (int i = 0; i < argCount; i++) {
                        Node argument = context.context.parseTop();
                        if (argument == null) {
                            argument = new TextNode(null, "");
                        }
                        arguments.add(argument);
                    }
                } else {
                    Node optionalArg;
                    if (contextTokens.peek(0) instanceof LeftBracketToken) {
                        contextTokens.advance();
                        ArrayList optionalTokens = new ArrayList();
                        // Content is read until a RightBracketToken or the end of input. The
                        // closing bracket is consumed only if it is present, so an unclosed
                        // bracket swallows the rest of the stream.
                        while (!contextTokens.atEnd() && !(contextTokens.peek(0) instanceof RightBracketToken)) {
                            Node node = context.context.parseScripted();
                            if (node != null) {
                                optionalTokens.add(node);
                            }
                        }
                        if (!contextTokens.atEnd()) {
                            contextTokens.advance();
                        }
                        // One node is used directly, otherwise the nodes form a GroupNode. Unlike
                        // the environment path, this content is not passed through
                        // groupByAlignment.
                        optionalArg = optionalTokens.size() == 1 ? (Node) optionalTokens.get(0) : new GroupNode(optionalTokens, null);
                    } else {
                        optionalArg = new TextNode(null, defaultArg);
                    }
                    arguments.add(optionalArg);
                    for (int i2 = 1; i2 < argCount; i2++) {
                        Node argument2 = context.context.parseTop();
                        if (argument2 == null) {
                            argument2 = new TextNode(null, "");
                        }
                        arguments.add(argument2);
                    }
                }
                // The macro body is expanded with the collected arguments. The GroupNode has no
                // range, so it receives one from the range check below.
                ArrayList result = context.expandArguments(arguments, macroDef.body);
                originNode = new GroupNode(result, null);
            } else {
                CommandBuilder builder = (CommandBuilder) CommandContext.commands.builders.get(name);
                if (builder != null)
                    originNode = builder.build(context.context, contextTokens, name);
                if (originNode == null) {
                    if (name.equals("ce") || name.equals("cf")) {
                        ParserHelper parserHelper = context.scope;
                        TokenStream tkStream = (TokenStream) parserHelper.parser.tokens;
                        ArrayList groupNodes;
                        // A braced argument is parsed up to its closing brace, which is consumed
                        // only if present. Without a brace, parseGroup is called with the other
                        // flag pair.
                        if (tkStream.peek(0) instanceof LeftBraceToken) {
                            tkStream.advance();
                            groupNodes = parserHelper.parseGroup(true, false);
                            if (tkStream.peek(0) instanceof RightBraceToken) {
                                tkStream.advance();
                            }
                        } else {
                            groupNodes = parserHelper.parseGroup(false, true);
                        }
                        originNode = new GroupNode(groupNodes, null);
                    } else {
                        String str = (String) SymbolTable.symbols.get(name);
                        if (str != null) {
                            originNode = new SymbolNode(name, str, null);
                        } else {
                            ArrayList arrayList3 = new ArrayList();
                            // A generic command takes every brace group that immediately follows
                            // it and stops at the first token that is not a brace.
                            while (contextTokens.peek(0) instanceof LeftBraceToken) {
                                Node argument = context.context.parseTop();
                                if (argument == null) {
                                    break;
                                }
                                arrayList3.add(argument);
                            }
                            originNode = new CommandNode(name, arrayList3, v71.a, null);
                        }
                    }
                }
            }

            // A node built without a range is given one from the command token's start offset
            // through the current stream position.
            if (originNode.range() == null) {
                return originNode.withRange(tokenStream.rangeFrom(start));
            }
            return originNode;
        }

        // Here helper holds a ParserHelper. The begin token is consumed through advance(); if that
        // call does not return an EnvBeginToken, nothing is built and null is returned.
        if (token instanceof EnvBeginToken) {
            ParserHelper parserHelper = (ParserHelper) helper;
            TokenStream beginStream = (TokenStream) parserHelper.parser.tokens;
            Token nameToken = beginStream.advance();

            EnvBeginToken casted;
            if (nameToken instanceof EnvBeginToken) {
                casted = (EnvBeginToken) nameToken;
            } else {
                casted = null;
            }

            Node originNode;
            if (casted != null) {
                String envName = casted.name;
                int start = casted.range().start;

                switch (envName) {
                    case "tabular": {
                        String columnSpec = parserHelper.readColumnSpec();
                        ArrayList rows = parserHelper.parseRows(envName, true);
                        originNode = new TabularNode(null, columnSpec, rows);
                        break;
                    }

                    case "array": {
                        String columnSpec2 = parserHelper.readColumnSpec();
                        ArrayList rows2 = parserHelper.parseRows(envName, true);
                        originNode = new ArrayEnvNode(null, columnSpec2, rows2);
                        break;
                    }

                    case "smallmatrix": {
                        // smallmatrix is parsed as kind "matrix" with the flag set to true, while
                        // the named matrix kinds pass their own name with false.
                        originNode = parserHelper.parseMatrix("matrix", true);
                        break;
                    }
                    case "matrix":
                    case "bmatrix":
                    case "pmatrix":
                    case "vmatrix":
                    case "Bmatrix":
                    case "Vmatrix": {
                        originNode = parserHelper.parseMatrix(envName, false);
                        break;
                    }

                    case "cases": {
                        originNode = parserHelper.parseCases(envName, CasesStyle.NORMAL);
                        break;
                    }
                    case "rcases": {
                        originNode = parserHelper.parseCases(envName, CasesStyle.RIGHT);
                        break;
                    }
                    case "dcases": {
                        originNode = parserHelper.parseCases(envName, CasesStyle.DISPLAY);
                        break;
                    }
                    case "subequations": {
                        List args = parserHelper.parseArgs(envName);
                        originNode = new SubequationsNode(args, null);
                        break;
                    }

                    case "equation":
                    case "equation*":
                    case "displaymath": {
                        List args = parserHelper.parseArgs(envName);
                        originNode = new EnvironmentNode(envName, args, v71.a, null);
                        break;
                    }

                    case "eqnarray":
                    case "eqnarray*": {
                        ArrayList rows = parserHelper.parseRows(envName, false);
                        originNode = new AlignNode(null, envName, rows);
                        break;
                    }
                    case "align":
                    case "align*":
                    case "aligned":
                    case "gather":
                    case "gather*":
                    case "gathered":
                    case "flalign":
                    case "flalign*": {
                        ArrayList rows = parserHelper.parseRows(envName, false);
                        originNode = new AlignedNode(rows, Alignment.CENTER, envName, null);
                        break;
                    }

                    // Rows are collected by hand: a RowSeparatorToken closes the current row, and
                    // a non-empty row is grouped and kept. An end token with a different name is
                    // skipped. If the input ends before the matching end token, the pending row is
                    // not added.
                    case "multline":
                    case "multline*": {
                        ArrayList rows = new ArrayList();
                        ArrayList rowNodes = new ArrayList();
                        while (!beginStream.atEnd()) {
                            Token next = beginStream.peek(0);
                            if (!(next instanceof EnvEndToken)) {
                                if (next instanceof RowSeparatorToken) {
                                    if (!rowNodes.isEmpty()) {
                                        List groupNodes = parserHelper.parser.groupByAlignment(rowNodes);
                                        rows.add(new GroupNode(groupNodes, null));
                                    }
                                    rowNodes = new ArrayList();
                                    beginStream.advance();
                                } else {
                                    Node node = parserHelper.parser.parseScripted();
                                    if (node != null) {
                                        rowNodes.add(node);
                                    }
                                }
                            } else if (!((EnvEndToken) next).name.equals(envName)) {
                                beginStream.advance();
                            } else {
                                if (!rowNodes.isEmpty()) {
                                    List groupNodes2 = parserHelper.parser.groupByAlignment(rowNodes);
                                    rows.add(new GroupNode(groupNodes2, null));
                                }
                                beginStream.advance();
                                break;
                            }
                        }
                        originNode = new MatrixNode(null, envName, rows);
                        break;
                    }

                    case "split": {
                        ArrayList rows3 = parserHelper.parseRows(envName, false);
                        originNode = new SplitNode(rows3, null);
                        break;
                    }
                    case "alignat":
                    case "alignat*": {
                        // A leading brace group after alignat is parsed and discarded, so it does
                        // not appear in the rows.
                        if (beginStream.peek(0) instanceof LeftBraceToken) {
                            parserHelper.parser.parseTop();
                        }
                        ArrayList rows4 = parserHelper.parseRows(envName, false);
                        originNode = new AlignedNode(rows4, Alignment.CENTER, envName, null);
                        break;
                    }

                    case "LTR": {
                        List args2 = parserHelper.parseArgs("LTR");
                        originNode = new DirectionNode(args2, TextDirection.LTR, null);
                        break;
                    }
                    case "RTL": {
                        List args3 = parserHelper.parseArgs("RTL");
                        originNode = new DirectionNode(args3, TextDirection.RTL, null);
                        break;
                    }

                    default: {
                        // User-defined environments are looked up in the headers map. Unknown
                        // names without a definition become a generic EnvironmentNode.
                        EnvDef envDef = (EnvDef) ((LinkedHashMap) parserHelper.parser.headers).get(envName);
                        if (envDef != null) {
                            String defaultArg = envDef.defaultArg;
                            ArrayList defaultArgs = new ArrayList();
                            int argCount = envDef.argCount;
                            // Argument handling matches the macro path, except that bracketed
                            // optional content here is also passed through groupByAlignment.
                            if (defaultArg == null || argCount <= 0) {
                                // 没有 optional 参数，直接解析所有参数
                                for (int i = 0; i < argCount; i++) {
                                    Node argument = parserHelper.parser.parseTop();
                                    if (argument == null) {
                                        argument = new TextNode(null, "");
                                    }
                                    defaultArgs.add(argument);
                                }
                            } else {
                                Node optionalArg;
                                if (beginStream.peek(0) instanceof LeftBracketToken) {
                                    beginStream.advance();
                                    ArrayList optionalTokens = new ArrayList();
                                    while (!beginStream.atEnd() && !(beginStream.peek(0) instanceof RightBracketToken)) {
                                        Node node = parserHelper.parser.parseScripted();
                                        if (node != null) {
                                            optionalTokens.add(node);
                                        }
                                    }
                                    if (!beginStream.atEnd()) {
                                        beginStream.advance();
                                    }
                                    List groupNodes3 = parserHelper.parser.groupByAlignment(optionalTokens);
                                    optionalArg = groupNodes3.size() == 1 ? (Node) groupNodes3.get(0) : new GroupNode(groupNodes3, null);
                                } else {
                                    optionalArg = new TextNode(null, defaultArg);
                                }
                                defaultArgs.add(optionalArg);
                                for (int i2 = 1; i2 < argCount; i2++) {
                                    Node argument2 = parserHelper.parser.parseTop();
                                    if (argument2 == null) {
                                        argument2 = new TextNode(null, "");
                                    }
                                    defaultArgs.add(argument2);
                                }
                            }
                            // The body sits between the default arguments chosen by filterBy with
                            // envDef.left and those chosen with envDef.right. The parts are joined
                            // through ic0.E0, and the whole list is grouped once more.
                            List originArgs = parserHelper.parseArgs(envName);
                            ArrayList leftFiles = ParserHelper.filterBy(defaultArgs, envDef.left);
                            ArrayList rightFiles = ParserHelper.filterBy(defaultArgs, envDef.right);
                            ArrayList allArgs = ic0.E0(ic0.E0(leftFiles, originArgs), rightFiles);
                            List finalArgs = parserHelper.parser.groupByAlignment(allArgs);
                            originNode = new GroupNode(finalArgs, null);
                        } else {
                            List originArgs2 = parserHelper.parseArgs(envName);
                            originNode = new EnvironmentNode(envName, originArgs2, v71.a, null);
                        }
                        break;
                    }
                }

                // A range is filled in from the begin token's start through the current position
                // when the node lacks one.
                if (originNode.range() == null) {
                    return originNode.withRange(beginStream.rangeFrom(start));
                }
                return originNode;
            }
        } else if (token instanceof LeftBraceToken) {
            return parseBraces();
        } else {
            // Stray script markers are consumed and give null, so parsing moves past them without
            // producing a node.
            if (token instanceof SuperToken || token instanceof SubToken) {
                tokenStream.advance();
                return null;
            }
            if (token instanceof SpaceToken) {
                tokenStream.advance();
                return new SpaceNode(SpaceKind.NORMAL, ((SpaceToken) token).range());
            }
            if (token instanceof RowSeparatorToken) {
                tokenStream.advance();
                return new RowSeparatorNode(((RowSeparatorToken) token).range());
            }
            if (token instanceof LeftBracketToken) {
                tokenStream.advance();
                return new TextNode(((LeftBracketToken) token).range(), "[");
            }
            if (token instanceof RightBracketToken) {
                tokenStream.advance();
                return new TextNode(((RightBracketToken) token).range(), "]");
            }
            if (token instanceof AmpersandToken) {
                tokenStream.advance();
                return new TextNode(((AmpersandToken) token).range(), "&");
            }
            // Everything up to the next StyleToken of the same kind becomes the content, and that
            // closing token is consumed. An unclosed style runs to the end of input. Kind 2 builds
            // a BoldStyleNode; any other kind builds a PlainStyleNode.
            if (token instanceof StyleToken) {
                StyleToken casted = (StyleToken) token;
                int start = casted.range().start;
                int styleStyle = casted.kind;

                tokenStream.advance();
                ArrayList<Node> arrayList = new ArrayList<>();

                while (!tokenStream.atEnd()) {
                    Token upToken = tokenStream.peek(0);
                    if (upToken instanceof StyleToken && ((StyleToken) upToken).kind == styleStyle) {
                        tokenStream.advance();
                        break;
                    }
                    Node node = parseScripted();
                    if (node != null) {
                        arrayList.add(node);
                    }
                }

                List groupNodes = groupByAlignment(arrayList);
                SourceRange2 sourceRange2 = tokenStream.rangeFrom(start);
                return styleStyle == 2 ? new BoldStyleNode(groupNodes, sourceRange2) : new PlainStyleNode(groupNodes, sourceRange2);
            }
            // An unexpected token with a range is recorded as a ParseError in redirectUrls. It is
            // consumed either way, so parsing continues. An EndOfInputToken gives null without
            // advancing.
            if (!(token instanceof EndOfInputToken)) {
                SourceRange2 it = token != null ? token.range() : null;
                if (it != null) {
                    ((ArrayList) redirectUrls).add(new ParseError(it, "Unexpected token: " + token));
                }
                tokenStream.advance();
                return null;
            }
        }
        return null;
    }

    /**
     * Expects an opening brace, then parses scripted nodes until a RightBraceToken. The range is
     * measured from the mark taken before the brace.
     */
    public GroupNode parseBraces() {
        TokenStream stream = (TokenStream) tokens;
        int start = stream.mark();

        TokenStream.expect(stream, "{");
        var braceType = "}";
        ArrayList nodes = new ArrayList();

        while (!stream.atEnd()) {
            Token upToken = stream.peek(0);
            if (upToken instanceof RightBraceToken) break;

            Node scripted = parseScripted();
            if (scripted != null) {
                nodes.add(scripted);
            }
        }

        // If the input ends before a closing brace, the group is still returned, with no error
        // about the missing brace.
        if (!stream.atEnd()) {
            TokenStream.expect(stream, braceType);
        }

        return new GroupNode(groupByAlignment(nodes), stream.rangeFrom(start));
    }

    /**
     * Never returns null: a missing token becomes an empty TextNode. An unbraced argument is a
     * single token, so in a^bc only b becomes the script.
     */
    public Node parseArgument() {
        TokenStream tokenStream = (TokenStream) tokens;
        Token next = tokenStream.peek(0);
        if (next instanceof LeftBraceToken) {
            return parseBraces();
        }
        Node token = parseToken();
        return token == null ? new TextNode(null, "") : token;
    }

    /**
     * Sets the fields up for connect(): the int goes to length, client (the URL) to tokens,
     * headers (the If-Match value) to macros, the RequestConfig to headers and the DownloadInfo to
     * helper. redirectUrls and commandHandler stay null until connect() runs.
     */
    public MathListParser(DownloadInfo helper, int headOnly, String client, String headers, RequestConfig parser) {
        length = headOnly;
        tokens = client;
        macros = headers;
        this.headers = parser;
        this.helper = helper;
    }

    /**
     * Sets the fields up for parsing. A null token list fails at once through getClass(). macros
     * and headers start as empty maps of macro and environment definitions. helper and the
     * CommandContext each receive their own ParserHelper.
     */
    public MathListParser(int length, List helper) {
        helper.getClass();
        this.length = length;
        tokens = new TokenStream(helper);
        macros = new LinkedHashMap();
        headers = new LinkedHashMap();
        this.redirectUrls = new ArrayList();
        this.helper = new ParserHelper(this);
        CommandContext commandContext = new CommandContext(this, new ParserHelper(this));
        this.commandHandler = commandContext;
    }

    /**
     * Holds the followed redirect Locations for connect(), or the ParseError entries for the
     * parser.
     */
    public ArrayList redirectUrls;
    /**
     * Sets the end of the whole-document range built by parseDocument.
     */
    public final int length;
    /**
     * Holds a DownloadInfo for connect() or a ParserHelper for the parser.
     */
    public Object helper;
    /**
     * Holds the URL String for connect() or the TokenStream for the parser.
     */
    public final Object tokens;
    /**
     * Holds the If-Match String or the macro definition map; both kinds fit the Serializable type.
     */
    public final Serializable macros;
    /**
     * Holds a RequestConfig for connect() or the map of environment definitions for the parser.
     */
    public final Object headers;
    /**
     * Holds the CommandContext for the parser; connect() replaces it with the request-property
     * snapshot.
     */
    public Object commandHandler;
}
