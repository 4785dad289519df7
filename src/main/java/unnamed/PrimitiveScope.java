package unnamed;

/**
 * Decodes a single value from a JSON primitive of the element tree (kotlinx json
 * JsonPrimitiveDecoder).
 */
public final class PrimitiveScope extends NodeScope {
    private static final String PRIMITIVE_TAG = "primitive";
    public final SerializableHolder value;

    public PrimitiveScope(ParseContext2 json, SerializableHolder value) {
        super(json, null);
        this.value = value;
        pushTag(PRIMITIVE_TAG);
    }

    @Override
    public String formatIndex(TreeNode2 descriptor, int index) {
        return String.valueOf(index);
    }

    @Override
    public SerializableHolder getNodeList() {
        return value;
    }

    @Override
    public SerializableHolder getChild(String key) {
        if (!PRIMITIVE_TAG.equals(key)) {
            throw new IllegalArgumentException("This input can only handle primitives with '" + PRIMITIVE_TAG + "' tag");
        }
        return value;
    }

    @Override
    public int nextIndex(TreeNode2 descriptor) {
        return 0;
    }
}
