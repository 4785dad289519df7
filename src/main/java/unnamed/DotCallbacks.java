/*
 * Holds helpers for the DOT front end: error reporting that tags a message with the current
 * token's offset, ID unquoting that the grammar applies to names and values, and a statement
 * callback that connects a parser's token cursor to DotGrammar through a table-writing sink.
 */
package unnamed;

/**
 * Callbacks of the DOT front end. Kind 14 is the statement parser a {@link DotParser} is built
 * with: parseStatement reads one statement from the parser's token cursor into the given scope.
 * The statics report a parse error and strip the quotes of an ID.
 */
public final class DotCallbacks {
    public final int kind;

    public DotCallbacks(int kind) {
        this.kind = kind;
    }

    /** Records an error at the state's current token. */
    public static void reportError(DotGraphState state, String message) {
        // The offset is the token's index; past the end of the tokens no position is added to the
        // message.
        Token at = state.peek();
        String where = at != null ? " near offset " + at.index : "";
        state.parser.diagnostics.add(new Diagnostic(Severity.ERROR, message + where, "DOT-E001"));
    }

    /** An ID as written without its surrounding double quotes, with \" turned back into ". */
    public static String unquote(String text) {
        if (text == null) {
            return null;
        }
        String s = text;
        // Quotes are stripped only when there are at least two chars and both ends have one, so a
        // lone quote stays; the escape replacement runs either way.
        if (s.length() >= 2 && s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
            s = s.substring(1, s.length() - 1);
        }
        return s.replace("\\\"", "\"");
    }

    /**
     * Reads one statement from cursor (a {@link DotParser}'s token cursor, whose tables hold the
     * graph) into scope: node ids mentioned go to scope.children, nested subgraph scopes to
     * scope.clusters, attribute statements to the scope's attribute maps, edges to the cursor's
     * output list as [from, to, attributes].
     */
    public void parseStatement(SegmentCursor cursor, ParseContext3 scope) {
        // The same cursor serves as token source and table sink; exactly one statement is read and
        // any separator after it is left unread.
        DotGrammar.statement(new DotGrammar.CursorTokens(cursor), new DotGrammar.TableSink(cursor, scope));
    }
}
