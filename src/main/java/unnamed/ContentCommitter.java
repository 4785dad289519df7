/*
 * Two ways to hand IME content on: implementers accept it through commitContent, while the static
 * commit passes a payload to the target's performReceiveContent and returns the part that was not
 * taken.
 */
package unnamed;

import android.os.Bundle;

/**
 * Commits IME content. Implementations answer commitContent(info, flags, options) (true when taken);
 * commit(target, payload) hands content to a receiving view (ViewCompat.performReceiveContent) and
 * returns what the view did not take (null: all taken).
 */
public interface ContentCommitter {
    boolean commitContent(LayoutRenderer inputContentInfo, int flags, Bundle opts);

    static ClipBuilder.Payload commit(CommitTarget target, ClipBuilder.Payload payload) {
        return target.performReceiveContent(payload);
    }
}
