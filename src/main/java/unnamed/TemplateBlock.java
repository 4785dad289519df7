/*
 * Template block node. name and args start as "", and TemplateBlockParser fills them.
 */
package unnamed;

/** A template block {% name args %} ... {% endname %}; name is the tag name, args the rest. */
public class TemplateBlock extends wj0 implements ParentBlock {
    public String name = "";
    public String args = "";

    public TemplateBlock() {
    }
}
