/*
 * Holds two composition locals whose default is null, so reading either outside a provider gives
 * null.
 */
package unnamed;

/**
 * The two composition locals UtilityHelpers.provideScopes provides and scopeHost looks for: a the
 * spec scope (the remembered spec), b the update scope (a state tracking the update callback).
 * Neither has a value unless provided.
 */
public final class t75 {
    public static final CompositionLocal a = CompositionLocal.withDefault(null, "LocalSpecScope");
    public static final CompositionLocal b = CompositionLocal.withDefault(null, "LocalUpdateScope");

    private t75() {
    }
}
