/*
 * ResultSource that can also receive a cancel signal and keyed results.
 */
package unnamed;

public interface ResultCallback2 extends ResultSource {
    void onCancel();
    void onResult(ResultKey key, ResultValue value);
}
