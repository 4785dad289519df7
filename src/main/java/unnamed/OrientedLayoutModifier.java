/*
 * Layout modifier that measures its single child with the minimum relaxed on one axis, depending
 * on orientation. It then reports a size clamped back into the incoming constraints. Placement is
 * handed to an OrientedPlacement built from this modifier, that size and the measured child.
 */
package unnamed;

public final class OrientedLayoutModifier extends InputNodeBase implements LayoutModifier {
   public ColorSpec orientation;
   public ComposableFunction overlay;

   @Override
   public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
      // Only Vertical keeps the incoming minimum width, and only Horizontal the incoming
      // minimum height. Otherwise the minimum is 0.
      int fixedWidth = this.orientation != ColorSpec.Vertical ? 0 : ConstraintMath.minWidthOf(constraints);
      int fixedHeight = this.orientation == ColorSpec.Horizontal ? ConstraintMath.minHeightOf(constraints) : 0;
      MeasuredItem item = measurable.measure(ConstraintFactory.of(fixedWidth, ConstraintMath.maxWidthOf(constraints), fixedHeight, ConstraintMath.maxHeightOf(constraints)));
      // Clamping raises a smaller child to the incoming minimum. For example, with orientation
      // Horizontal, a minimum width of 100 and a child 40 wide, the reported width is 100 while
      // the child itself stays 40.
      int width = NumberUtil.coerceInInt(
         item.width, ConstraintMath.minWidthOf(constraints), ConstraintMath.maxWidthOf(constraints)
      );
      int height = NumberUtil.coerceInInt(
         item.height, ConstraintMath.minHeightOf(constraints), ConstraintMath.maxHeightOf(constraints)
      );
      OrientedPlacement placement = new OrientedPlacement(this, width, item, height, scope);
      return scope.layout(width, height, ConstantLists.EMPTY, placement);
   }
}
