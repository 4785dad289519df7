/*
 * Declares a handler that turns a request and a scope into a result.
 */
package unnamed;

public interface ActionHandler2 {
    Object run(ActionRequest request, ActionScope scope);
}
