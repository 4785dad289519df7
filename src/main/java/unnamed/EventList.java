package unnamed;

import java.util.ArrayList;

/**
 * The interactions of a component still in progress (started, not yet ended), in start order
 * (DispatchingAction.kt kind 3 adds starts and removes what an end event ends). (kt1)
 */
public class EventList extends ArrayList<ListenerEvent> {
}
