/*
 * Composable callback that re-invokes MapUtil.renderContent with its captured style flag,
 * showInfoPanel value and content. Both branches of invoke do the same work whatever $id holds,
 * and p2 is ignored.
 */
package unnamed;

import kotlin.Unit;

public final class RecomposeLambda implements ComposableFunction {
   public final int $id;
   public final boolean $style;
   public final long $showInfoPanel;
   public final Content $content;
   public final int $$changed;

   public RecomposeLambda(boolean style, long showInfoPanel, Content content, int changed, int id) {
      this.$id = id;
      this.$style = style;
      this.$showInfoPanel = showInfoPanel;
      this.$content = content;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Unit unit = Unit.INSTANCE;
      switch (this.$id) {
         case 0: {
            Composer composer = (Composer) p1;
            // Forces bit 0 onto the captured changed flags before passing them through mixBits.
            int flags = DiagramStyles.mixBits(this.$$changed | 1);
            MapUtil.renderContent(this.$style, this.$showInfoPanel, this.$content, composer, flags);
            return unit;
         }
         default: {
            Composer composer = (Composer) p1;
            int flags = DiagramStyles.mixBits(this.$$changed | 1);
            MapUtil.renderContent(this.$style, this.$showInfoPanel, this.$content, composer, flags);
            return unit;
         }
      }
   }
}
