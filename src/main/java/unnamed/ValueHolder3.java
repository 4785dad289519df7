/*
 * Mutable box for one PermissionRequest; value stays null until assigned.
 */
package unnamed;

public final class ValueHolder3 {
   public PermissionRequest value;
}
