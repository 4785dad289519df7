/*
 * Lets tab views read any tab set through getItems alone.
 */
package unnamed;

import java.util.List;

/** A tab set as UtilityHelpers.tabGroupView shows it: its tabs (title and child blocks). TabsBlock is one. */
public interface TabGroup {
    List<TabEntry> getItems();
}
