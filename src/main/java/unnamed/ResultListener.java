/*
 * Callback that takes a result code and its data, once per result.
 */
package unnamed;

/** Hears a result: its code and data (the profile installer's result callback: RESULT_* code, Throwable for the failures). */
public interface ResultListener {
    void onResultReceived(int code, Object data);
}
