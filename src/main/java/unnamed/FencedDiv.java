/*
 * Plain node for a fenced div; both strings start empty and FencedDivParser fills them.
 */
package unnamed;

/** A fenced div (::: name ... :::): name is the first word after the fence, info the whole text. */
public class FencedDiv extends cp0 implements ParentBlock {
    public String name = "";
    public String info = "";

    public FencedDiv() {
    }
}
