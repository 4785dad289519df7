/*
 * One connect attempt's result. Code that reads it checks nextTask and failure, and finds both
 * null on success.
 */
package unnamed;

/**
 * The result of a connect step (OkHttp's ConnectResult): the plan, the plan to try next instead
 * (or null) and the failure (or null). Neither set: the step succeeded.
 */
public final class Outcome {
    public final RoutePlan plan;
    public final RoutePlan nextTask;
    public final Throwable failure;

    public Outcome(RoutePlan plan, RoutePlan nextTask, Throwable failure) {
        this.plan = plan;
        this.nextTask = nextTask;
        this.failure = failure;
    }
}
