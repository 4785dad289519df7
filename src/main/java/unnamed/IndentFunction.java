/*
 * Maps one line for prependIndent. Only kind 8 exists, so any other kind fails on its first invoke
 * rather than when the object is built.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Line transforms of the indent helpers by kind. 8: prependIndent's: a non-blank line gets indent
 * in front; a blank line becomes indent when shorter than it, else stays.
 */
public final class IndentFunction implements Function1 {
    public final String indent;
    public final int kind;

    public IndentFunction(String indent, int kind) {
        this.indent = indent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind != 8) {
            throw new IllegalStateException("IndentFunction kind " + kind);
        }
        String line = (String) argument;
        if (kotlin.text.StringsKt.isBlank(line)) {
            // With indent "    ", an empty line becomes "    ", but a blank line of six spaces
            // stays six spaces.
            return line.length() < indent.length() ? indent : line;
        }
        return indent + line;
    }
}
