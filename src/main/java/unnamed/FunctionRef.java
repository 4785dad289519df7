/*
 * Extends ReflectiveRef with fallbacks for two method names when the reflective call cannot be
 * made. For labelTextOf with a single DeploymentNode argument it returns displayText(). For
 * primaryLayoutIr with a single argument it returns that argument itself. Any other name or
 * argument shape goes on to ReflectiveRef's fallback.
 */
package unnamed;

/**
 * A function reference (receiver::name) under the name some files construct; it calls the named
 * function (see {@link ReflectiveRef}). A "labelTextOf" reference whose class keeps no such method
 * answers the node's label text, or its id when the label is empty; a "primaryLayoutIr" one its
 * graph unchanged.
 */
public class FunctionRef extends ReflectiveRef implements Disposable {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        // The seven-argument form always uses kind 0.
        super(arity, receiver, owner, name, signature, flags, extraFlags, 0);
    }

    @Override
    protected Object fallback(Object[] args) {
        if (this.methodName.equals("labelTextOf") && args.length == 1 && args[0] instanceof DeploymentNode) {
            return ((DeploymentNode) args[0]).displayText();
        }
        // Only the argument count is checked here, so an argument of any type is returned as it
        // was given.
        if (this.methodName.equals("primaryLayoutIr") && args.length == 1) {
            // The component diagram's layout IR: the graph as built (ports and notes are laid out
            // as nodes, then moved onto their hosts and targets by ComponentLayout). (s4h)
            return args[0];
        }
        return super.fallback(args);
    }
}
