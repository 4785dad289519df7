/*
 * Continuation used to resume SongSelectionViewModel.fetchResult. It stores the resumed value,
 * marks label, and calls fetchResult again with itself. A suspended marker is passed back
 * unchanged, and any other outcome is wrapped in a ResultBox.
 */
package unnamed;

public final class SuspendingContinuation3 extends Continuation2
{
    public Object result;
    public int label;
    public final SongSelectionViewModel owner;

    public SuspendingContinuation3(SongSelectionViewModel viewModel, Continuation2 continuation)
    {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object resumeWith(Object value)
    {
        this.result = value;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object outcome = SongSelectionViewModel.fetchResult(this.owner, this);
        if (outcome == SuspendMarkers.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultBox(outcome);
    }
}
