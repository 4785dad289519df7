/*
 * Sends one success value to a view-model method chosen by the kind number, so one class serves
 * several requests. Kind and target must match, because each case casts target to its own
 * view-model type.
 */
package unnamed;

/**
 * A request's success handler bound to the view model that sent it, by kind: 21 a timed task was
 * added (ScheduleTaskViewModel.onTaskAdded), 23 a quick word was deleted (QuickWordViewModel
 * .onDeleted), 25 feedback was sent (FeedbackViewModel.onSubmitted). Gets the request's value.
 */
@SuppressWarnings("rawtypes")
public final class BoundCallback implements Callback {
    public final int kind;
    public final Object target;

    public BoundCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            // A value that is not a TimedTask reaches onTaskAdded as null rather than failing the
            // cast.
            case 21:
                ((ScheduleTaskViewModel) target).onTaskAdded(value instanceof TimedTask ? (TimedTask) value : null);
                break;
            case 23:
                ((QuickWordViewModel) target).onDeleted();
                break;
            case 25:
                ((FeedbackViewModel) target).onSubmitted();
                break;
            // An unknown kind fails when the callback runs, not when it is built.
            default:
                throw new IllegalStateException("BoundCallback kind " + kind);
        }
        // Every kind returns Unit, whatever its handler did with the value.
        return kotlin.Unit.INSTANCE;
    }
}
