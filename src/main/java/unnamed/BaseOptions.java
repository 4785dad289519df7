/*
 * Adds no state of its own; the no-argument constructor is all it defines.
 */
package unnamed;

/** A list as the block parser builds it (ParserOptions is the list); its children are ListItems. */
public class BaseOptions extends vn2 implements ParentBlock {

    public BaseOptions() {
    }
}
