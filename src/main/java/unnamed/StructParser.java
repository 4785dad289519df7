/*
 * Gathers raw text lines and parses them as JSON or YAML, depending on format, into a tree of
 * list, map and scalar nodes. buildDiagram wraps that tree in a struct IR. Its style properties
 * record every container path and the kind of every scalar leaf. A failed parse falls back to an
 * empty map, so a root node is always returned. getDiagnostics merges the holder's entries with
 * extraDiagnostics. Lines must be added before parse or buildDiagram, and each call parses the
 * text again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StructParser implements DiagramModel {
    public final ParserKind format;
    public final ArrayList lines;
    public final MultiHolder diagnostics;
    /**
     * Starts as an empty list; its entries come after the holder's diagnostics in getDiagnostics.
     */
    public List<Diagnostic> extraDiagnostics;
    public StructParser(ParserKind format) {
        this.format = format;
        this.lines = new ArrayList();
        this.diagnostics = new MultiHolder(22);
        this.extraDiagnostics = EmptyList.INSTANCE;
    }
    @Override
    public final List getDiagnostics() {
        return CollectionKt.plus((Collection)this.diagnostics.getRestoredTasks(), (Iterable)this.extraDiagnostics);
    }
    @Override
    public final DiagramIR buildDiagram() {
        // Parses with reportErrors false, so no parse-error diagnostic is added here; invalid
        // input shows up only as an empty root map.
        Keyed root = this.parse(false).node;
        ArrayList paths = new ArrayList();
        ArrayList kinds = new ArrayList();
        collectPaths(paths, kinds, this, root, "root");
        PropertyMap props = new PropertyMap();
        // Each property is set only when there is something to list, and entries are joined with
        // "||".
        if (!paths.isEmpty())
            props.put("plantuml.struct.collapsiblePaths", CollectionKt.joinToString$default(paths, "||", null, null, null, 62));
        if (!kinds.isEmpty())
            props.put("plantuml.struct.scalarKinds", CollectionKt.joinToString$default(kinds, "||", null, null, null, 62));
        PropertyMap immutable = props.toImmutable();
        return new StructIR(root, null, DiagramType.PLANTUML, new DiagramStyle(null, immutable, 3), 2);
    }
    // Records every container path and the kind of each scalar leaf as "path|kind".
    public static final void collectPaths(ArrayList paths, ArrayList kinds, StructParser parser, Keyed node, String prefix) {
        if (node instanceof ListValue) {
            paths.add(prefix);
            int i = 0;
            for (Object element : ((ListValue)node).items) {
                // The index goes negative only after int overflow, and then the count-overflow
                // error is thrown.
                if (i < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
                // Child paths use the element's position, not a key, so map entries are named by
                // index just like list items.
                collectPaths(paths, kinds, parser, (Keyed)element, LogHelper.concatWithInt(i, prefix, "."));
                i++;
            }
        } else if (node instanceof MapValue) {
            paths.add(prefix);
            int i = 0;
            for (Object element : ((MapValue)node).entries) {
                if (i < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
                collectPaths(paths, kinds, parser, (Keyed)element, LogHelper.concatWithInt(i, prefix, "."));
                i++;
            }
        } else {
            // Only list, map and scalar nodes are expected; any other node type fails the
            // assertion.
            if (!(node instanceof ScalarValue)) {
                Assertions.fail();
                return;
            }
            String value = ((ScalarValue)node).value;
            String kind;
            // Checks run in order: "null" or "~" is null, "true" or "false" is boolean, anything
            // that parses as a double is number, and the rest is string. So "3.5" is number and
            // "yes" is string.
            if (CoroutineUtils.nullSafeEquals(value, "null") || CoroutineUtils.nullSafeEquals(value, "~")) {
                kind = "null";
            } else if (CoroutineUtils.nullSafeEquals(value, "true") || CoroutineUtils.nullSafeEquals(value, "false")) {
                kind = "boolean";
            } else if (NumberParsing.parseDoubleOrNull(value) != null) {
                kind = "number";
            } else {
                kind = "string";
            }
            kinds.add(prefix + "|" + kind);
        }
    }
    public final ParseOutcome parse(boolean reportErrors) {
        // All lines are joined with newlines and trimmed. Blank input gives an empty map and no
        // diagnostics, without running either parser.
        String text = StringUtils.trim(CollectionKt.joinToString$default(this.lines, "\n", null, null, null, 62)).toString();
        if (text.length() == 0) {
            return new ParseOutcome(new MapValue(null, EmptyList.INSTANCE), EmptyList.INSTANCE);
        }
        ParseOutcome outcome;
        switch (this.format.ordinal()) {
            case 0: {
                JsonParser parser = new JsonParser(text);
                Object result;
                try {
                    parser.skipWhitespace();
                    result = parser.parseValue(null);
                    parser.skipWhitespace();
                    // Text left over after one complete value is an error; for example, "{} x"
                    // fails here.
                    if (parser.position < text.length()) {
                        JsonParser.fail("Unexpected trailing JSON content");
                        throw null;
                    }
                } catch (Throwable e) {
                    // Any exception becomes a ResultFailure, and errorOf extracts it below, so
                    // parse errors never escape this method.
                    result = new ResultFailure(e);
                }
                Throwable error = ErrorUnwrap.errorOf(result);
                ArrayList diagnostics = parser.diagnostics;
                if (error != null) {
                    // With reportErrors set, the error message, or a fixed fallback if it is null,
                    // is added as PLANTUML-E013. Either way the result is replaced by an empty
                    // map.
                    if (reportErrors) {
                        String msg = error.getMessage();
                        if (msg == null)
                            msg = "Invalid JSON structure";
                        diagnostics.add(new Diagnostic(Severity.ERROR, msg, "PLANTUML-E013"));
                    }
                    result = new MapValue(null, EmptyList.INSTANCE);
                }
                outcome = new ParseOutcome((Keyed)result, diagnostics);
                break;
            }
            case 1: {
                YamlParser parser = new YamlParser(text);
                ArrayList docs = parser.entries;
                Object result;
                try {
                    // YAML text with no documents gives an empty map; otherwise only the document
                    // at parser.index is parsed.
                    if (docs.isEmpty()) {
                        result = new MapValue(null, EmptyList.INSTANCE);
                    } else {
                        result = parser.parseValue(((YamlDocument)docs.get(parser.index)).text, null);
                    }
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                }
                Throwable error = ErrorUnwrap.errorOf(result);
                ArrayList diagnostics = parser.diagnostics;
                if (error != null) {
                    if (reportErrors) {
                        String msg = error.getMessage();
                        if (msg == null)
                            msg = "Invalid YAML structure";
                        diagnostics.add(new Diagnostic(Severity.ERROR, msg, "PLANTUML-E013"));
                    }
                    result = new MapValue(null, EmptyList.INSTANCE);
                }
                outcome = new ParseOutcome((Keyed)result, diagnostics);
                break;
            }
            // Only format ordinals 0 (JSON) and 1 (YAML) are handled.
            default:
                Assertions.fail();
                return null;
        }
        return outcome;
    }
}
