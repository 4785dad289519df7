/*
 * Holds one FlowState, which stays null until the first error is reported.
 */
package unnamed;

/** Reports errors as events: the latest ErrorEvent(message, error) is the value of events (a MutableStateFlow). */
public class ErrorEventSource {
    public final FlowState events = new FlowState(null);
}
