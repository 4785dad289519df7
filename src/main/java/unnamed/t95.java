/*
 * ScrollState that also keeps its orientation, with a saver g that stores the state as a two-item
 * list: the current offset, then whether the orientation is Vertical.
 */
package unnamed;

import java.util.Arrays;

/**
 * How far a single-line or multi-line text field's content is scrolled (Compose's
 * TextFieldScrollerPosition) under its short name (a {@link ScrollState}; offset moved up there): its axis and
 * offset (a state). g saves it as [offset, vertical] and restores it through MappingFunction kind 8.
 */
public final class t95 extends ScrollState {
    /**
     * Orientation is saved as a Boolean, not as the ji3 itself, and the list order is offset
     * first.
     */
    public static final ListSaver g = new ListSaver(0,
            (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, value) ->
                    Arrays.asList(((t95) value).getOffset(), ((t95) value).orientation == ji3.Vertical),
            new MappingFunction(8));

    public final ji3 orientation;

    public t95(ji3 orientation, float initialOffset) {
        super(orientation, initialOffset);
        this.orientation = orientation;
    }
}
