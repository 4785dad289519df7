/*
 * Holds the arguments for one ColorParser.render call and replays them each time it is invoked
 * with a Composer, returning Unit. The fields are passed in constructor order, with the Composer
 * and three integers appended at the end. The second invoke argument must be a non-null Integer,
 * but its value is ignored.
 */
package unnamed;

import kotlin.Unit;

public final class SurfaceContentFunction implements ComposableFunction {
    public final Callback $onValueChange;
    public final ContentSlot $trailingIcon;
    public final boolean $enabled;
    public final ContentSlot $interactionSource;
    public final Provider $colors;
    public final Callback $onClick;
    public final Callback $onLongClick;
    public final Provider $modifier;
    public final int $maxLines;
    public final int $minLines;
    public final boolean $selected;
    public final Provider $shape;
    public final String $key;
    public final Provider $textStyle;
    public final String $name;
    public final ComponentModel $model;
    public final boolean $supplementary;

    public SurfaceContentFunction(String $name, String $key, ComponentModel $model, boolean $enabled, boolean $supplementary, Callback $onClick, Provider $modifier, Callback $onLongClick, Provider $colors, Provider $shape, boolean $selected, Provider $textStyle, Callback $onValueChange, ContentSlot $interactionSource, ContentSlot $trailingIcon, int $prefix, int $minLines, int $maxLines) {
        this.$name = $name;
        this.$key = $key;
        this.$model = $model;
        this.$enabled = $enabled;
        this.$supplementary = $supplementary;
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$onLongClick = $onLongClick;
        this.$colors = $colors;
        this.$shape = $shape;
        this.$selected = $selected;
        this.$textStyle = $textStyle;
        this.$onValueChange = $onValueChange;
        this.$interactionSource = $interactionSource;
        this.$trailingIcon = $trailingIcon;
        this.$minLines = $minLines;
        this.$maxLines = $maxLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The first mask is always mixBits(1) and does not depend on any stored state. The second
        // mask is $minLines passed through mixBits, and $maxLines is passed unchanged as the last
        // argument. $minLines reaches render only in mixed form, so changing how either value is
        // stored changes what render receives in these slots.
        int changedFlags = DiagramStyles.mixBits(1);
        int changedFlags1 = DiagramStyles.mixBits(this.$minLines);
        ColorParser.render(this.$name, this.$key, this.$model, this.$enabled, this.$supplementary, this.$onClick, this.$modifier, this.$onLongClick, this.$colors, this.$shape, this.$selected, this.$textStyle, this.$onValueChange, this.$interactionSource, this.$trailingIcon, composer, changedFlags, changedFlags1, this.$maxLines);
        return Unit.INSTANCE;
    }
}
