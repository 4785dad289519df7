/*
 * Mutable block node; its id stays null until assigned.
 */
package unnamed;

/** A heading line inside a Section (an === underline); id is its identifier. */
public class SectionHeading extends wj0 implements ParentBlock {
    public String id;

    public SectionHeading() {
    }
}
