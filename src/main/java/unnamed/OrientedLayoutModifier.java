package unnamed;

public final class OrientedLayoutModifier extends InputNodeBase implements LayoutModifier {
   public ColorSpec orientation;
   public ComposableFunction overlay;

   @Override
   public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
      // Only Vertical takes a fixed width from the maximum width, and only Horizontal a fixed
      // height from the maximum height. Otherwise the value is 0.
      int fixedWidth = this.orientation != ColorSpec.Vertical ? 0 : ConstraintMath.maxWidthOf(constraints);
      int fixedHeight = this.orientation == ColorSpec.Horizontal ? ConstraintMath.maxHeightOf(constraints) : 0;
      MeasuredItem item = measurable.measure(ConstraintFactory.of(fixedWidth, ConstraintMath.minWidthOf(constraints), fixedHeight, ConstraintMath.minHeightOf(constraints)));
      // The child's measured size is clamped to the incoming minimum and maximum before this node
      // lays out at that size.
      int width = NumberUtil.coerceInInt(
         item.width, ConstraintMath.maxWidthOf(constraints), ConstraintMath.minWidthOf(constraints)
      );
      int height = NumberUtil.coerceInInt(
         item.height, ConstraintMath.maxHeightOf(constraints), ConstraintMath.minHeightOf(constraints)
      );
      OrientedPlacement placement = new OrientedPlacement(this, width, item, height, scope);
      return scope.layout(width, height, ConstantLists.EMPTY, placement);
   }
}
