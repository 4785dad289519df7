package unnamed;

import java.util.Arrays;

/**
 * How far a single-line or multi-line text field's content is scrolled (Compose's
 * TextFieldScrollerPosition) under its short name: its axis and offset (a state). g saves it as
 * [offset, vertical] and restores it through MappingFunction kind 8.
 */
public final class t95 {
    public static final ListSaver g = new ListSaver(0,
            (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, value) ->
                    Arrays.asList(((t95) value).getOffset(), ((t95) value).orientation == ji3.Vertical),
            new MappingFunction(8));

    public final ji3 orientation;
    public final SnapshotMutableState offset;

    public t95(ji3 orientation, float initialOffset) {
        this.orientation = orientation;
        this.offset = StateFactory.mutableStateOf(initialOffset);
    }

    public float getOffset() {
        return (Float) offset.getValue();
    }
}
