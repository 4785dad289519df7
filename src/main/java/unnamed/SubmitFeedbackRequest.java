/*
 * A RequestLambda subtype that adds nothing: its constructor hands the repository, parameters,
 * completion and kind straight to the superclass.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

/** The request block that sends feedback (kind 0) under the first commit's name; {@link RequestLambda} does the work. */
@SuppressWarnings("rawtypes")
public class SubmitFeedbackRequest extends RequestLambda {
    public SubmitFeedbackRequest(ContactRepository repository, Map params, Continuation completion, int kind) {
        super(repository, params, completion, kind);
    }
}
