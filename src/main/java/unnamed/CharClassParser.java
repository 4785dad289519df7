/*
 * Parser step that recognises a caret-prefixed label in square brackets followed by a colon and
 * turns it into a NegatedCharClass node. The parse method walks the shared ParseCursor one
 * character at a time and returns null as soon as the expected shape breaks; priority and capture
 * are the same for every instance.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class CharClassParser implements ParserStep {

    @Override
    public final int getPriority() {
        return 510;
    }

    @Override
    public final boolean getCapture() {
        return false;
    }

    /** Parses a "[^label]:" definition, skipping one space after the colon. */
    @Override
    public final ParseNode parseCharClass(int startPos, ParseCursor ctx, ParseNode prevNode) {
        // Three characters are skipped unconditionally before the bracket is looked for. Example:
        // after the skip, "[^ab]: x" yields label "ab" and leaves the cursor on "x".
        ctx.skip(3);
        if (!ctx.atEnd() && ctx.peek() == '[') {
            ctx.next();
            if (!ctx.atEnd() && ctx.peek() == '^') {
                ctx.next();
                StringBuilder sb = new StringBuilder();
                while (!ctx.atEnd() && ctx.peek() != ']') {
                    sb.append(ctx.next());
                }
                // An empty label such as "[^]:" or a missing closing bracket returns null.
                if (!ctx.atEnd() && (sb.length() != 0)) {
                    ctx.next();
                    if (!ctx.atEnd() && ctx.peek() == ':') {
                        ctx.next();
                        if (!ctx.atEnd() && ctx.peek() == ' ') {
                            ctx.next();
                        }

                        MdSourceNode mdSourceNode = new NegatedCharClass(sb.toString());
                        mdSourceNode.range = new IntRange(startPos, startPos + 1);
                        ParseNode parseNode = new ParseNode(mdSourceNode, startPos, startPos, 4);
                        parseNode.name = ReflectionFactoryHolder.getOrCreateKotlinClass(CharClassParser.class).getSimpleName();
                        return parseNode;
                    }
                }
            }
        }

        return null;
    }

}
