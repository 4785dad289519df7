/*
 * Keeps three float offsets in separate mutable states and exposes them as unboxed floats. The
 * saver d writes them out as a list and restores them through MappingFunction kind 16.
 */
package unnamed;

import java.util.Arrays;

/**
 * A top app bar's scroll state (Compose's TopAppBarState) under its short name: the height offset
 * limit, the height offset and the content offset (states). d saves it as those three floats and
 * restores it through MappingFunction kind 16.
 */
public final class yg5 {
    /**
     * The lambda ignores scope and casts value to yg5. The list it builds holds boxed Floats in
     * the order limit, offset, content.
     */
    public static final ListSaver d = new ListSaver(0,
            (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, value) ->
                    Arrays.asList(((yg5) value).getHeightOffsetLimit(), ((yg5) value).getHeightOffset(), ((yg5) value).getContentOffset()),
            new MappingFunction(16));

    public final SnapshotMutableState heightOffsetLimit;
    public final SnapshotMutableState heightOffset;
    public final SnapshotMutableState contentOffset;

    public yg5(float heightOffsetLimit, float heightOffset, float contentOffset) {
        this.heightOffsetLimit = StateFactory.mutableStateOf(heightOffsetLimit);
        this.heightOffset = StateFactory.mutableStateOf(heightOffset);
        this.contentOffset = StateFactory.mutableStateOf(contentOffset);
    }

    public float getHeightOffsetLimit() {
        // The stored value is cast to Float before unboxing, so a state holding anything other
        // than a Float fails here.
        return (Float) heightOffsetLimit.getValue();
    }

    public float getHeightOffset() {
        return (Float) heightOffset.getValue();
    }

    public float getContentOffset() {
        return (Float) contentOffset.getValue();
    }
}
