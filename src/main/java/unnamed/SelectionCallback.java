/*
 * Reads and sets the selected state of one MenuItemData.
 */
package unnamed;

public interface SelectionCallback {
   boolean isSelected(MenuItemData menuItemData);

   void setSelected(MenuItemData menuItemData, boolean selected);
}
