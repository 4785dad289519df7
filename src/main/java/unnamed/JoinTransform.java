/*
 * Maps a block line to the text it contributes when lines are joined, picking the rule by the kind
 * fixed at construction; the input is first made a String.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Line transforms for joining block lines, by kind: 18 paragraph lines (leading whitespace
 * removed), 19 setext heading lines (trimmed), 20 closed code block lines (the line and a
 * newline); other kinds leave the line as it is.
 */
public final class JoinTransform implements Function1<Object, Object> {
    public final int kind;

    public JoinTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        String s = String.valueOf(line);
        switch (kind) {
            case 18:
                // Only leading spaces and tabs go; e.g. "\t  text " becomes "text ", its trailing
                // space kept.
                return s.replaceFirst("^[ \\t]+", "");
            case 19:
                return s.trim();
            case 20:
                return s + "\n";
            default:
                return s;
        }
    }
}
