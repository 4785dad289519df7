/*
 * Turns one error into a DiagramResult that holds only that error, taking the offset from the
 * holder's primary value.
 */
package unnamed;

import java.util.Collections;

/** Where a line parser turns a failure into its answer: the diagnostic recorded and a batch holding it. */
public class ResultSink {
    public final MultiHolder holder;

    public ResultSink(MultiHolder holder) {
        this.holder = holder;
    }

    public final DiagramResult fail(DiagramNodeResult error) {
        // holder.primary must be a SourceInfo or the cast throws; the list from singletonList
        // cannot be modified.
        return new DiagramResult(Collections.singletonList(error), ((SourceInfo) this.holder.primary).offset);
    }
}
