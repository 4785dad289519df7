/*
 * Mutable block node whose name starts empty and is set after construction.
 */
package unnamed;

/** A section block (@@@ name ... ) whose === underline lines mark SectionHeadings. */
public class Section extends wj0 implements ParentBlock {
    public String name = "";

    public Section() {
    }
}
