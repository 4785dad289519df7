/*
 * The two drawer values, which e41 compares against by identity.
 */
package unnamed;

/** Whether a navigation drawer is open (Compose's DrawerValue). */
public enum f41 {
    Closed, Open
}
