/*
 * Recognizes the opening line of a fenced code block and returns an open ParsedBlock that holds a
 * CodeBlock, or null when the line is not one. It reads the line through the shared LineReader
 * cursor, measures the fence, and then splits the info string into info, language and attributes.
 * Only on success does it move the cursor to the end of the line. canContainLines lets the block
 * collect the lines that follow it.
 */
package unnamed;

/**
 * Starts a fenced code block: up to three spaces (fenceIndent, taken off the content lines) and a
 * fence of three or more backticks or tildes. The rest of the line is the info string; its first
 * word (lower case) is the language, and a trailing {...} list gives attributes. A backtick fence
 * whose info string holds a backtick is no fence.
 */
public final class FencedCodeParser implements CustomBlockParser {
    @Override
    public int priority() {
        return 50;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        int indent = cursor.skipSpaces(3);
        char c = cursor.peek();
        if (c != '`' && c != '~') {
            return null;
        }
        int length = 0;
        while (cursor.peek() == c) {
            cursor.next();
            length++;
        }
        // Fewer than three fence characters, such as two backticks, do not make a fence.
        if (length < 3) {
            return null;
        }
        String info = cursor.rest().trim();
        // Only backtick fences reject a backtick in the info string; a tilde fence may contain
        // one.
        if (c == '`' && info.indexOf('`') >= 0) {
            return null;
        }
        // The whole opening line is consumed, so none of it becomes code content.
        cursor.setIndex(cursor.line.length());
        CodeBlock code = new CodeBlock();
        String attributes = null;
        // Attributes are the text between the last '{' and a closing '}' at the very end, taken
        // from the raw info before unescaping; for example, 'js {.x}' gives '.x'.
        int brace = info.lastIndexOf('{');
        if (brace >= 0 && info.endsWith("}")) {
            attributes = info.substring(brace + 1, info.length() - 1);
        }
        String unescaped = EntityUtils.unescapeEntities(DocumentParser.unescape(info));
        code.info = unescaped;
        String language = unescaped;
        if (attributes != null) {
            // The language drops everything from the last '{' in the unescaped info; if that
            // leaves nothing, as with '{.python}', the class attribute supplies it.
            language = language.substring(0, Math.max(0, language.lastIndexOf('{'))).trim();
            code.attributes = AttributeListPlugin.parseAttributes(attributes);
            if (language.length() == 0) {
                Object cls = code.attributes.get("class");
                if (cls != null) {
                    language = String.valueOf(cls).trim();
                }
            }
        }
        // Only the first word without whitespace counts, and a leading dot is removed; for
        // example, '.Python extra' becomes '.Python', then 'Python', then 'python' after
        // lowercasing.
        int space = 0;
        while (space < language.length() && !Character.isWhitespace(language.charAt(space))) {
            space++;
        }
        language = language.substring(0, space);
        if (language.startsWith(".")) {
            language = language.substring(1);
        }
        // Locale.ROOT keeps the lowercasing the same on every device locale.
        code.language = language.toLowerCase(java.util.Locale.ROOT);
        code.openFence = String.valueOf(c).repeat(length);
        // The range starts as the single opening line.
        code.setRange(new LineRange(lineIndex, lineIndex + 1));
        ParsedBlock open = new ParsedBlock(code, lineIndex, lineIndex, 0);
        // The fence character, length and indent are stored on the open block, so the closing
        // fence and the content lines can be matched against them.
        open.fenceChar = c;
        open.fenceLength = length;
        open.fenceIndent = indent;
        open.open = true;
        return open;
    }
}
