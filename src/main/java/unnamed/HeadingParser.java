/*
 * Turns a line that opens with up to six '#' marks into a single-line HeadingBlock start, or
 * returns null when the line does not qualify. tryStart advances the scanner by 3, counts the '#'
 * run as the level and trims the rest. It pulls a trailing {#id} out as the custom id and strips
 * one leading '#' closing mark.
 */
package unnamed;

public final class HeadingParser implements BlockParser {
    public static final Regex CUSTOM_ID_PATTERN = new Regex("\\{#([^\\}]+)\\}\\s*$");
    public static final Regex CUSTOM_ID_STRIP_PATTERN = new Regex("\\s*\\{#[^\\}]+\\}\\s*$");

    @Override
    public final int getPriority() {
        return 110;
    }

    @Override
    public final boolean canInterrupt() {
        return true;
    }

    @Override
    public final BlockStart tryStart(int i, LineCursor scanner, BlockStart blockStart) {
        String customId = null;
        scanner.advance(3);
        if (!scanner.isEnd() && scanner.peek() == '#') {
            int level = 0;
            while (!scanner.isEnd() && scanner.peek() == '#') {
                scanner.next();
                level++;
            }
            // Seven or more marks, or marks followed directly by another character, as in
            // "#Title", are rejected and tryStart returns null.
            if (level <= 6 && (scanner.isEnd() || scanner.peek() == ' ' || scanner.peek() == '\t' || scanner.isEnd())) {
                // Only one space or tab is consumed here; the trim below removes any more.
                if (!scanner.isEnd() && (scanner.peek() == ' ' || scanner.peek() == '\t')) {
                    scanner.next();
                }
                String text = StringUtils.trim(scanner.remainder()).toString();
                text.getClass();
                // Group 1 is the id inside the braces: "Intro {#intro}" gives customId "intro",
                // and the strip pattern then leaves "Intro".
                MatchData matchData = CUSTOM_ID_PATTERN.find(text, 0);
                if (matchData != null) {
                    customId = (String) ((GroupList) matchData.groups()).get(1);
                }
                if (customId != null) {
                    text = StringUtils.trim(CUSTOM_ID_STRIP_PATTERN.replace(text, "")).toString();
                }
                // A text starting with '#' followed by nothing, a space or a tab loses that mark
                // and is trimmed again, so "# Foo" becomes "Foo"; "#Foo" is kept as is.
                if (StringUtils.startsWith(text, '#')) {
                    String substringAfter = StringUtils.substringAfter(text, '#');
                    if (substringAfter.length() == 0 || StringUtils.startsWith(substringAfter, ' ') || StringUtils.startsWith(substringAfter, '\t')) {
                        text = StringUtils.trim(substringAfter).toString();
                    }
                }
                HeadingBlock headingBlock = new HeadingBlock(level);
                headingBlock.customId = customId;
                // The block's source range runs from line i to i + 1.
                headingBlock.sourceRange = new Range(i, i + 1);
                BlockStart start = new BlockStart(headingBlock, i, i, 4);
                start.lines.add(text);
                // The block type recorded is the simple name of this parser class.
                start.blockType = ReflectionFactoryHolder.getOrCreateKotlinClass(HeadingParser.class).getSimpleName();
                return start;
            }
        }
        return null;
    }
}
