/*
 * One-method callback taking a string, a Disposable and a Continuation2.
 */
package unnamed;

public interface Handler3 {
    Object process(String str, Disposable disposable, Continuation2 continuation2);
}
