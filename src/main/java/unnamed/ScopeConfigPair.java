/*
 * Immutable holder that pairs a scope reference with a configuration value.
 */
package unnamed;

public final class ScopeConfigPair {
    public final ScopeRef scope;
    public final ConfigValue config;

    public ScopeConfigPair(ScopeRef scope, ConfigValue config) {
        this.scope = scope;
        this.config = config;
    }
}
