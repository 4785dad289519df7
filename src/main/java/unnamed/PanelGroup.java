/*
 * Exposes the grouped entries that a tabbed panel view goes through, one entry per tab.
 */
package unnamed;

import java.util.List;

/**
 * A block of titled groups as UtilityHelpers.panelGroupView shows it (one tab per group): its
 * groups (title and child blocks). ColumnsBlock is one.
 */
public interface PanelGroup {
    List<ColumnEntry> getItems();
}
