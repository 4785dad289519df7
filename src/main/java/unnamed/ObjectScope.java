/*
 * Walks one ObjectNode for a decoder. nextIndex advances position, formatIndex names the key for
 * an index, and getChild returns the element stored under that key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a class or a map from a JSON object of the element tree (kotlinx json JsonTreeDecoder
 * and JsonTreeMapDecoder). A class reads the descriptor's elements the object has, in descriptor
 * order; a map reads key, value, key, value...
 */
public final class ObjectScope extends NodeScope {
    public final ObjectNode value;
    public final boolean mapMode;
    private final List<String> keys;
    private int position;

    public ObjectScope(ParseContext2 json, ObjectNode value, boolean mapMode) {
        super(json, null);
        this.value = value;
        this.mapMode = mapMode;
        this.keys = new ArrayList<>(value.content.keySet());
        // Map mode starts at -1 so that the first nextIndex answers 0.
        this.position = mapMode ? -1 : 0;
    }

    @Override
    public String formatIndex(TreeNode2 descriptor, int index) {
        // In map mode the indices come in key/value pairs that share one key: with keys [a, b],
        // indices 0 and 1 name "a", and 2 and 3 name "b".
        return mapMode ? keys.get(index / 2) : descriptor.getString(index);
    }

    @Override
    public SerializableHolder getNodeList() {
        return value;
    }

    @Override
    public SerializableHolder getChild(String key) {
        // At an even position the key itself is decoded, wrapped as an element.
        if (mapMode && position % 2 == 0) {
            return HolderFactory.of(key);
        }
        SerializableHolder element = (SerializableHolder) value.get(key);
        if (element == null) {
            throw u02.e(-1, value.toString(), "Element with key '" + key + "' is missing");
        }
        return element;
    }

    @Override
    public int nextIndex(TreeNode2 descriptor) {
        if (mapMode) {
            if (position < keys.size() * 2 - 1) {
                position++;
                return position;
            }
            return Describable.DECODE_DONE;
        }
        // Descriptor elements missing from the object are skipped, so only keys that are present
        // get decoded.
        while (position < descriptor.size()) {
            int index = position++;
            if (value.containsKey(descriptor.getString(index))) {
                return index;
            }
        }
        return Describable.DECODE_DONE;
    }

    @Override
    public int decodeCollectionSize(TreeNode2 descriptor) {
        // A class answers -1 rather than a count.
        return mapMode ? keys.size() : -1;
    }
}
