/*
 * Creates an InputConnection for an editor described by the given EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public interface InputConnectionFactory {
   InputConnection createInputConnection(EditorInfo outAttrs);
}
