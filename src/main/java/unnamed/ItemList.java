package unnamed;

import java.util.List;

/** A list being built (Kotlin's createListBuilder result) under the name the format code uses; ListAssembler is one. */
public interface ItemList extends List {
    /** The read-only list built. */
    List build();
}
