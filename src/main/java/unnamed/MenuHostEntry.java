/*
 * Wraps one Owner reference; whoever holds the entry calls owner.refreshMenu() when that part of
 * the menu must be rebuilt.
 */
package unnamed;

/**
 * A menu provider registered with a toolbar's menu host (androidx MenuHostHelper's entry): its owner
 * rebuilds its part of the menu when asked.
 */
public class MenuHostEntry {
    /** Whoever contributes menu items (a MenuProvider's host): refreshMenu re-prepares them. */
    public interface Owner {
        void refreshMenu();
    }

    public final Owner owner;

    public MenuHostEntry(Owner owner) {
        this.owner = owner;
    }
}
