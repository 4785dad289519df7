/*
 * Block parser that, after lineReader.skip(3), recognizes a line opening with $$ and returns a
 * single-line math block spanning line i. When a later $$ sits on the same line, the text between
 * becomes the formula. Otherwise the math content has no text set. Lines not opening with $$ yield
 * null.
 */
package unnamed;

public final class MathBlockParser implements BlockParser {
    @Override
    public final int getPriority() {
        return 320;
    }

    @Override
    public final boolean isBlockLevel() {
        return true;
    }

    @Override
    public final ParsedBlock tryParse(int i, LineReader lineReader, ParsedBlock previous) {
        lineReader.skip(3);
        if (lineReader.remaining() < 2 || lineReader.peek() != '$' || lineReader.peekNext() != '$') {
            return null;
        }
        lineReader.advance();
        lineReader.advance();
        String trimmed = StringUtils.trim(lineReader.readRest()).toString();
        // Text before a closing "$$" on the same line is the formula, anything after it is kept as suffix.
        int endIndex = StringUtils.indexOf(trimmed, "$$", 0, false, 6);

        // An endIndex of zero or below covers both a closing pair right after the opener and no
        // closing pair, and either yields math with no text and no suffix.
        if (endIndex <= 0) {
            var math = new MathContent();
            math.range = new TextRange(i, i + 1);
            var block = new ParsedBlock(math, i, i, 4);
            block.ownerName = ClassRefs.of(MathBlockParser.class).getName();
            return block;
        }

        String content = trimmed.substring(0, endIndex);
        String suffix = trimmed.substring(endIndex + 2);
        var math = new MathContent(0);
        math.text = content;
        math.range = new TextRange(i, i + 1);
        var block = new ParsedBlock(math, i, i, 4);
        block.suffix = suffix;
        block.ownerName = ClassRefs.of(MathBlockParser.class).getName();
        return block;
    }
}
