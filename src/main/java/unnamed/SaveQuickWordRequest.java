/*
 * A named subclass that passes the repository, parameters, continuation and kind straight to
 * RequestLambda and adds no behaviour of its own.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

/** The request block that saves a quick word (kind 3) under the first commit's name; {@link RequestLambda} does the work. */
@SuppressWarnings("rawtypes")
public class SaveQuickWordRequest extends RequestLambda {
    public SaveQuickWordRequest(QuickWordRepository repository, Map params, Continuation completion, int kind) {
        super(repository, params, completion, kind);
    }
}
