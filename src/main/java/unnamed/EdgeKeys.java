/*
 * Derives four string keys from one name at construction (name plus .left, .top, .right or
 * .bottom) and returns them through the accessors.
 */
package unnamed;

/**
 * Four ruler keys for the edges of a rectangle (Compose's RectRulers): the values a layout gives
 * them are read back by name.
 */
public class EdgeKeys {
    public final String name;
    private final String left;
    private final String top;
    private final String right;
    private final String bottom;

    public EdgeKeys(String name) {
        this.name = name;
        // The keys are plain strings, so two EdgeKeys made with the same name hand out equal keys,
        // and a value stored under one can be read through the other.
        this.left = name + ".left";
        this.top = name + ".top";
        this.right = name + ".right";
        this.bottom = name + ".bottom";
    }

    public Object leftKey() {
        return left;
    }

    public Object topKey() {
        return top;
    }

    public Object rightKey() {
        return right;
    }

    public Object bottomKey() {
        return bottom;
    }

    @Override
    public String toString() {
        return name;
    }
}
