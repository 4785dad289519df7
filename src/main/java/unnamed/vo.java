package unnamed;

/** An array map (androidx.collection's ArrayMap) under its short name; ArraySetView is its values view. */
public class vo extends IndexedMap {
}
