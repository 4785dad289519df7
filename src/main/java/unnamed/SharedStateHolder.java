/*
 * Declares one dispatch entry point, in the Continuation calling style, for announcing an event.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Announces an event to the app's listeners (PrivacyManager announces consent with it). */
public interface SharedStateHolder {
    Object dispatch(Object event, Continuation continuation);
}
