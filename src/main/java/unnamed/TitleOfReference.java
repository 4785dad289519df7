/*
 * Adds one case to ReflectiveRef's fallback. When the method name is titleOf and the single
 * argument is a DeploymentNode, it returns ObjectDiagram.getTitle for that node; any other call,
 * including one with a null or wrongly typed argument, goes to the superclass fallback.
 */
package unnamed;

/**
 * A function reference (receiver::name) under the name the object diagram constructs; it calls the
 * named function (see {@link ReflectiveRef}). Its "titleOf" is ObjectDiagram.getTitle (the label
 * text, or the id), which the class keeps under that name.
 */
public final class TitleOfReference extends ReflectiveRef {
    public TitleOfReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    @Override
    protected Object fallback(Object[] args) {
        if (this.methodName.equals("titleOf") && args.length == 1 && args[0] instanceof DeploymentNode) {
            return ObjectDiagram.getTitle((DeploymentNode) args[0]);
        }
        return super.fallback(args);
    }
}
