package unnamed;

import android.util.SparseArray;

/** A mutable int-keyed map (androidx MutableIntObjectMap) under its short name: an android SparseArray. */
public class f73 extends SparseArray<Object> implements d32 {
}
