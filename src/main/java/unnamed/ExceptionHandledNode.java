/*
 * Coroutine whose exception handling reports the exception against its context and always returns
 * true, so every exception counts as handled.
 */
package unnamed;

public class ExceptionHandledNode extends AbstractCoroutine {
    @Override
    public final boolean handleException(Throwable exception) {
        CollectionUtils.reportException(context, exception);
        return true;
    }

    public ExceptionHandledNode(Repository context, boolean initParentJob) {
        super(context, initParentJob);
    }
}
