package unnamed;

/**
 * The name covers more than one thing in this code. Here: an immutable map from class to value
 * (a request's tags). A(key) reads a value, I(key, value) returns the map with key set, or removed
 * when value is null. This base holds nothing; {@link rn2} holds one entry in front of the rest and
 * {@link EmptyObjectValue} is the empty map.
 */
public class l32 {

    public Object A(u90 key) {
        return null;
    }

    public l32 I(u90 key, Object element) {
        return element != null ? new rn2(key, element, this) : this;
    }
}
