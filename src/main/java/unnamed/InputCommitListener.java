/*
 * Single-method callback for rich content committed from an input method. The flags and option
 * bundle arrive unchanged, and the implementation answers whether it accepted the content.
 */
package unnamed;

import android.os.Bundle;

/**
 * androidx InputConnectionCompat.OnCommitContentListener: the IME commits rich content (an image
 * or other URI, wrapped InputContentInfo) with flags (bit 1: grant read permission) and options.
 * true when the content was taken.
 */
public interface InputCommitListener {
    boolean onCommitContent(WrapperHelper inputContentInfo, int flags, Bundle opts);
}
