/*
 * Wraps a list of JSON elements as an array node by handing the list to NodeList, which supplies
 * all storage and access.
 */
package unnamed;

import java.util.List;

/**
 * A JSON array (kotlinx.serialization.json JsonArray) of the project's element tree.
 */
public final class ArrayNode extends NodeList {

    public ArrayNode(List items) {
        super(items);
    }
}
