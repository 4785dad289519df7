/*
 * One-method callback that receives the failure's Throwable; implementations decide how to react.
 */
package unnamed;

/** Something told of a failure (a deferred result or continuation completed with an error). */
public interface FailureSink {
    void fail(Throwable error);
}
