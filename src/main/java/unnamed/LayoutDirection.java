/*
 * Both constants implement every direction interface, so one value passes as any of them.
 */
package unnamed;

/** Layout direction (Compose's LayoutDirection): left-to-right or right-to-left. */
public enum LayoutDirection implements uf2, LayoutDir, DirectionMode, LayoutDirectionKind {
    Ltr,
    Rtl
}
