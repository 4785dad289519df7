/*
 * A no-argument function that composer.createNode calls to get a layout node.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A node factory by kind (kinds 0 and 2: call the layout-node constructor); a Function0 for composer.createNode. */
public class NodeFactoryLambda implements Function0 {
    public final int kind;
    public final Object constructor;

    public NodeFactoryLambda(int kind, Object constructor) {
        this.kind = kind;
        this.constructor = constructor;
    }

    @Override
    public Object invoke() {
        // Calls the stored constructor with no arguments, whatever the kind, and returns what that
        // call produces.
        return FnCalls.call(constructor);
    }
}
