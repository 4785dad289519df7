/*
 * Walks a token list by index. currentItem peeks at the token under the index, nextItem returns it
 * and advances, and consumeIf advances only when the current token has the given type. items
 * starts as EmptyCollections.LIST and is read through index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class SegmentCursor {
    public final ArrayList source;
    public final LinkedHashMap entriesByKey = new LinkedHashMap();
    public int depth;
    public boolean enabled = true;
    public final ArrayList pendingList = new ArrayList();
    public final ArrayList outputList = new ArrayList();
    public final LinkedHashMap outputMap = new LinkedHashMap();
    public final LinkedHashMap cacheMap = new LinkedHashMap();
    public final LinkedHashMap indexMap = new LinkedHashMap();
    public List items = EmptyCollections.LIST;
    public int index;
    public String currentKey;

    public SegmentCursor(ArrayList arrayList) {
        this.source = arrayList;
    }

    public final boolean consumeIf(TokenType tokenType) {
        Token token = currentItem();
        // A missing token compares as a null type, so for a non-null type the method returns false
        // and the index stays put.
        if ((token != null ? token.type : null) != tokenType) {
            return false;
        }
        this.index++;
        return true;
    }

    public final Token currentItem() {
        return (Token) CollectionKt.getOrNull(this.index, this.items);
    }

    public final Token nextItem() {
        List list = this.items;
        int i = this.index;
        // The index advances even when no token comes back, so repeated calls past the end keep
        // raising it.
        this.index = i + 1;
        return (Token) CollectionKt.getOrNull(i, list);
    }
}
