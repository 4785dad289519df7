/*
 * Draws one cell: an optional filled background, then a path through the pathStyle's drawer, then
 * one tinted mark for each listed ShapeKind. Method c receives the drawing scope and the cell's
 * left and top, and takes width and height from the fields. Every point and size is packed as two
 * float bit patterns in one long before it goes to the k31 draw calls. Ordinals 2 to 12 select a
 * shape, and any other ordinal draws nothing.
 */
package unnamed;

import java.util.List;

public final class ShapeDrawer implements qm1 {
   public final oc0 background;
   public final float width;
   public final float height;
   public final PathStyle pathStyle;
   public final float inset;
   public final float strokeWidth;
   public final ShapeKindSet shapes;
   public final long tint;

   public ShapeDrawer(oc0 background, float width, float height, PathStyle pathStyle, float inset, float strokeWidth, ShapeKindSet shapes, long tint) {
      this.background = background;
      this.width = width;
      this.height = height;
      this.pathStyle = pathStyle;
      this.inset = inset;
      this.strokeWidth = strokeWidth;
      this.shapes = shapes;
      this.tint = tint;
   }

   /**
    * Returns ul5.a after every listed kind has been handled. A kind listed twice is drawn twice.
    */
   @Override
   public final Object c(Object o, Object o1, Object o2) {
      k31 scope = (k31) o;
      float left = (Float) o1;
      float top = (Float) o2;
      oc0 background = this.background;
      float width = this.width;
      float height = this.height;
      // A null background skips the fill. Otherwise the fill covers the whole cell from left, top
      // with the given width and height.
      if (background != null) {
         // The mask keeps the y bits in the low half. Without it, a float with the sign bit set,
         // such as top = -1.0, would sign-extend and overwrite the x bits in the high half.
         k31.M(scope, background.a,
               (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
               (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null,
               120);
      }

      qm1 drawPath = this.pathStyle.draw;
      float inset = this.inset;
      FormatTemplates.s(top, inset, drawPath, scope, left + inset);
      // positions and sizes are packed as two float bit patterns in one long
      long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
      long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
      float centerX = width / 2.0F + left;
      float centerY = height / 2.0F + top;
      float stroke;
      // One stroke style with the configured width serves the three outlined shapes, while the
      // line cases pass the width directly.
      u05 strokeStyle = new u05(stroke = this.strokeWidth, 0.0F, 0, 0, null, 30);
      // Lines run half a stroke inside the edge, so a stroke centered on the line stays within the
      // cell. With left 0, width 40 and stroke 2, the right-edge line sits at x = 39.
      float halfStroke = stroke / 2.0F;
      for (ShapeKind kind : (List<ShapeKind>) this.shapes.kinds) {
         int ordinal = kind.ordinal();
         long tint = this.tint;
         switch (ordinal) {
            case 2:
               k31.M(scope, tint, topLeft, size, 0.0F, strokeStyle, 104);
               continue;
            case 3: {
               // The corner radius is 18 percent of the height and is packed for both the x and y
               // of the corner, so height 20 gives 3.6 on each axis.
               float radius = 0.18F * height;
               long radiusBits = Float.floatToRawIntBits(radius);
               k31.K(scope, tint, topLeft, size, Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32, strokeStyle, 224);
               continue;
            }
            case 4:
               scope.O0(tint, topLeft, size, strokeStyle);
               continue;
            case 5: {
               // Vertical line just inside the left edge, spanning the full height.
               float lineX = left + halfStroke;
               long start = (long) Float.floatToRawIntBits(lineX) << 32
                     | Float.floatToRawIntBits(top) & 0xffffffffL;
               long lineXBits = Float.floatToRawIntBits(lineX);
               k31.M0(scope, tint, start, Float.floatToRawIntBits(top + height) & 0xffffffffL | lineXBits << 32, stroke, 0,
                     null, 496);
               continue;
            }
            case 6: {
               // The same line just inside the right edge.
               float lineX = left + width - halfStroke;
               long start = (long) Float.floatToRawIntBits(lineX) << 32
                     | Float.floatToRawIntBits(top) & 0xffffffffL;
               long lineXBits = Float.floatToRawIntBits(lineX);
               k31.M0(scope, tint, start, Float.floatToRawIntBits(top + height) & 0xffffffffL | lineXBits << 32, stroke, 0,
                     null, 496);
               continue;
            }
            case 7: {
               // Horizontal line just inside the top edge, spanning the full width.
               float lineY = top + halfStroke;
               k31.M0(scope, tint,
                     (long) Float.floatToRawIntBits(left) << 32
                     | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                     (long) Float.floatToRawIntBits(left + width) << 32
                     | Float.floatToRawIntBits(lineY) & 0xffffffffL, stroke, 0, null, 496);
               continue;
            }
            case 8: {
               // The same line just inside the bottom edge.
               float lineY = top + height - halfStroke;
               long start = (long) Float.floatToRawIntBits(left) << 32
                     | Float.floatToRawIntBits(lineY) & 0xffffffffL;
               long endXBits = Float.floatToRawIntBits(left + width);
               k31.M0(scope, tint, start, Float.floatToRawIntBits(lineY) & 0xffffffffL | endXBits << 32, stroke, 0, null, 496);
               continue;
            }
            case 9: {
               // Diagonal from bottom-left to top-right, with both ends inset by half a stroke on
               // each axis.
               long startXBits = Float.floatToRawIntBits(left + halfStroke);
               long start = Float.floatToRawIntBits(top + height - halfStroke) & 0xffffffffL | startXBits << 32;
               long endXBits = Float.floatToRawIntBits(left + width - halfStroke);
               k31.M0(scope, tint, start, Float.floatToRawIntBits(top + halfStroke) & 0xffffffffL | endXBits << 32, stroke, 0,
                     null, 496);
               continue;
            }
            case 10: {
               // Diagonal from top-left to bottom-right, with both ends inset the same way.
               long startXBits = Float.floatToRawIntBits(left + halfStroke);
               long start = Float.floatToRawIntBits(top + halfStroke) & 0xffffffffL | startXBits << 32;
               long endXBits = Float.floatToRawIntBits(left + width - halfStroke);
               k31.M0(scope, tint, start, Float.floatToRawIntBits(top + height - halfStroke) & 0xffffffffL | endXBits << 32, stroke, 0,
                     null, 496);
               continue;
            }
            case 11: {
               // Vertical line through the horizontal center, inset from top and bottom by half a
               // stroke.
               long start = (long) Float.floatToRawIntBits(centerX) << 32
                     | Float.floatToRawIntBits(top + halfStroke) & 0xffffffffL;
               long centerXBits = Float.floatToRawIntBits(centerX);
               k31.M0(scope, tint, start, Float.floatToRawIntBits(top + height - halfStroke) & 0xffffffffL | centerXBits << 32, stroke, 0,
                     null, 496);
               continue;
            }
            case 12:
               // Horizontal line through the vertical center, inset from both sides by half a
               // stroke.
               k31.M0(scope, tint,
                     (long) Float.floatToRawIntBits(left + halfStroke) << 32
                     | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                     (long) Float.floatToRawIntBits(left + width - halfStroke) << 32
                     | Float.floatToRawIntBits(centerY) & 0xffffffffL, stroke, 0, null, 496);
               continue;
            // Any other ordinal, such as 0 or 1, draws nothing.
            default:
               continue;
         }
      }

      return ul5.a;
   }
}
