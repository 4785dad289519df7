/*
 * Exposes BaseConfig.DEFAULT as the constant DEFAULT, so implementors can use it unqualified.
 */
package unnamed;

public interface Defaults4 {
    BaseConfig DEFAULT = BaseConfig.DEFAULT;
}
