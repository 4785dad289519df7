/*
 * Declares a registry of named callbacks, tied to a scope, that can be forked.
 */
package unnamed;

public interface CallbackRegistry extends RegistryBase {
    Scope getScope();

    void register(String name, Callback callback);

    void registerAll(Callback[] callbacks, Callback callback);

    CallbackRegistry fork();
}
