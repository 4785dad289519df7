/*
 * Marks inserted text so the render-model builder can recognise it by its type.
 */
package unnamed;

/**
 * Inserted (underlined) text as the render-model builder names it (md's InsertedNode extends it); e() its inlines.
 */
public class f22 extends wj0 {
    public f22() {
    }
}
