package unnamed;

/**
 * The state of a job that has not completed yet (kotlinx Incomplete). A job's state is either
 * this or its final state: the value it completed with, or a CompletedFailure.
 */
public interface InProgress {

    /** Started and not cancelling. */
    boolean isActive();
}
