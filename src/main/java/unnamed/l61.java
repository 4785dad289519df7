/*
 * d forwards to EmojiLoader, and b finds cluster starts with java.text.BreakIterator's character
 * instance.
 */
package unnamed;

/**
 * emoji2's EmojiCompat under its short name: d() tells whether emoji support is configured (see
 * {@link EmojiLoader}; this app configures none).
 */
public class l61 {
    public static boolean d() {
        return EmojiLoader.isConfigured();
    }

    /**
     * EmojiCompat.getEmojiStart: the start of the emoji (a character cluster of more than one code
     * point) that covers offset in text, or -1 when none does.
     */
    public int b(CharSequence text, int offset) {
        // An offset outside the text, which includes any offset into empty text, returns -1 before
        // a BreakIterator is built.
        if (offset < 0 || offset >= text.length()) {
            return -1;
        }
        String s = text.toString();
        java.text.BreakIterator clusters = java.text.BreakIterator.getCharacterInstance();
        clusters.setText(s);
        // An offset that is already a boundary is the cluster start; otherwise preceding finds the
        // start. following gives the end, and DONE is replaced by the text length.
        int start = clusters.isBoundary(offset) ? offset : clusters.preceding(offset);
        int end = clusters.following(offset);
        if (end == java.text.BreakIterator.DONE) {
            end = s.length();
        }
        // The count is in code points, not chars. A two-code-point cluster starting at 3 returns
        // 3, while a single code point returns -1 even when it is a surrogate pair.
        return s.codePointCount(start, end) > 1 ? start : -1;
    }
}
