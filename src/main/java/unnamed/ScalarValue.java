/*
 * Holds one leaf value of a structure tree together with its key. Equality and hashing use both
 * the key and the text, so two scalars with the same text under different keys are different
 * values.
 */
package unnamed;

/** A scalar in a structure tree: its key in the parent (null for none) and its text as written ("null", "true", "12", "abc"). */
public class ScalarValue implements Keyed {
    public final String key;
    public final String value;

    public ScalarValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public boolean equals(Object o) {
        // Both fields are compared with null-safe equality, so a null key only matches another
        // null key.
        return o instanceof ScalarValue && java.util.Objects.equals(((ScalarValue) o).key, this.key)
                && java.util.Objects.equals(((ScalarValue) o).value, this.value);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal scalars always share a hash.
        return java.util.Objects.hash(this.key, this.value);
    }

    @Override
    public String toString() {
        // A null key prints as the word null, for example Scalar(null=12).
        return "Scalar(" + this.key + "=" + this.value + ")";
    }
}
