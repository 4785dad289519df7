/*
 * A subclass that only forwards its ApiClient to the TaskRepository constructor and overrides
 * nothing.
 */
package unnamed;

/**
 * The timed-task repository under the name chat gave it; the work is {@link TaskRepository}'s (the
 * first commit's name and fields, api.md api/task/*).
 */
public class TimedTaskRepository extends TaskRepository {
    public TimedTaskRepository(ApiClient api) {
        super(api);
    }
}
