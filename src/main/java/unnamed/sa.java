package unnamed;

/** The owner of a layout tree as focus code reads it (Compose's Owner; LayoutOwner implements it). */
public interface sa {
    /** The focus owner of this tree (a yg1). */
    Object getFocusOwner();
}
