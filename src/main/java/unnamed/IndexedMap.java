package unnamed;

/** An array map under this name (androidx.collection's SimpleArrayMap); the work is ArraySetStorage's. */
public class IndexedMap extends ArraySetStorage {
}
