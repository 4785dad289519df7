/*
 * An abstract named, typed field with a default value; toString prints "The field NAME (default
 * value is VALUE)".
 */
package unnamed;

public abstract class FieldDescriptor {
    public abstract FieldType getType();
    public abstract Object getDefaultValue();
    public abstract String getName();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
