package unnamed;

import java.util.List;

/** A list of SelectableEntry values (DispatchingAction.kt kind 10 reads it by index). (kt1) */
public interface EntryList extends List<Object> {
}
