/*
 * Is attached to a text view as an input filter and leaves every input as typed.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * The input filter that turns typed emoji into emoji spans (emoji2's EmojiInputFilter) for a text
 * view. Emoji spans need the loaded emoji metadata (EmojiLoader); this app configures none, so the
 * typed text is kept as it is (null = accept the input unchanged).
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under Android's InputFilter contract null keeps the source range as typed, so no span is
        // added and nothing is dropped.
        return null;
    }
}
