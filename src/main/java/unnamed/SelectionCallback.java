package unnamed;

/**
 * Reads and writes the selected state kept for one menu item's data.
 */
public interface SelectionCallback {
   boolean isSelected(pw2 menuItemData);

   void setSelected(pw2 menuItemData, boolean selected);
}
