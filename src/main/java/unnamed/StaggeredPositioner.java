/*
 * Places two measured items side by side along x by calling each item's own placer. The current
 * item is placed at a y that FormatTemplates.interpolate derives from $maxEntryTranslationX, the
 * item's height, 2 and the incoming y, while the middle item keeps the incoming y.
 * $placeMiddleFirst decides which item sits at the incoming offset, and the other item starts
 * right after the first one's width.
 */
package unnamed;

import kotlin.Unit;

public final class StaggeredPositioner implements ThreeArgFunction {
    public final float $maxEntryTranslationX;
    public final MeasuredItem $currentItem;
    public final boolean $placeMiddleFirst;
    public final MeasuredItem $middleMeasureItem;

    public StaggeredPositioner(float $maxEntryTranslationX, MeasuredItem $currentItem, boolean $placeMiddleFirst, MeasuredItem $middleMeasureItem) {
        this.$maxEntryTranslationX = $maxEntryTranslationX;
        this.$currentItem = $currentItem;
        this.$placeMiddleFirst = $placeMiddleFirst;
        this.$middleMeasureItem = $middleMeasureItem;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        MeasuredItem middleItem = this.$middleMeasureItem;
        ThreeArgFunction middlePlacer = middleItem.placer;
        PositionerScope scope = (PositionerScope) p1;
        Float offset = (Float) p2;
        float offsetValue = offset;
        Float y = (Float) p3;
        float yValue = y;
        scope.getClass();
        MeasuredItem currentItem = this.$currentItem;
        float height = currentItem.height;
        ThreeArgFunction currentPlacer = currentItem.placer;
        float centeredY = FormatTemplates.interpolate(this.$maxEntryTranslationX, height, 2.0f, yValue);
        // For example, with an offset of 10 and a current item 40 wide, the current item is placed
        // at 10 and the middle item at 50. With the flag set, the middle item takes 10 and the
        // current item takes 10 plus the middle item's width.
        if (!this.$placeMiddleFirst) {
            currentPlacer.invoke(scope, offset, centeredY);
            middlePlacer.invoke(scope, offsetValue + currentItem.width, y);
        } else {
            middlePlacer.invoke(scope, offset, y);
            currentPlacer.invoke(scope, offsetValue + middleItem.width, centeredY);
        }
        return Unit.INSTANCE;
    }
}
