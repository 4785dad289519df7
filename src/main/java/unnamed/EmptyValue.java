/*
 * One shared stateless BaseValue instance, used wherever an empty value is needed.
 */
package unnamed;

public final class EmptyValue extends BaseValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
