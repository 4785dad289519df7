package unnamed;

/** An item of an in-app menu (AppCompat's MenuItemImpl): a platform MenuItem. */
public interface MenuItem2 extends android.view.MenuItem {
}
