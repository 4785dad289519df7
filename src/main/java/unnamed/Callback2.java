package unnamed;

/**
 * A callback of two arguments (Kotlin (A, B) -> Unit) under this name, e.g. a chat message's
 * action handler (message, command), as ItemActionLambda calls it. The chat screen's bound
 * references (l70) are ones.
 */
public interface Callback2 extends ComposableFunction {
}
