/*
 * Passes the repository, params, completion and kind straight to RequestLambda; this subclass only
 * supplies a distinct type.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

/** The request block that deletes a quick word (kind 4) under the first commit's name; {@link RequestLambda} does the work. */
@SuppressWarnings("rawtypes")
public class DeleteQuickWordRequest extends RequestLambda {
    public DeleteQuickWordRequest(QuickWordRepository repository, Map params, Continuation completion, int kind) {
        super(repository, params, completion, kind);
    }
}
