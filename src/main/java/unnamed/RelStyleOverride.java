/*
 * Immutable set of optional style overrides for a relation: line and text colors, x and y offsets,
 * width and a dash list, any of which may be null. Value equality and hashing cover those six
 * fields. cornerRadius and dashPattern are set from width and dash, so they always agree with
 * them, and they are left out of equals, hashCode and toString.
 */
package unnamed;

import java.util.List;

public final class RelStyleOverride {
   public final ColorValue lineColor;
   public final ColorValue textColor;
   public final Float offsetX;
   public final Float offsetY;
   public final Float width;
   public final List dash;
   /** width and dash under the names the C4 snapshot reads (the override's corner radius is its width value). */
   public final Float cornerRadius;
   public final List dashPattern;

   /**
    * Every argument may be null. width and dash are each stored in two fields by reference, so a
    * later change to the caller's dash list shows through both dash and dashPattern.
    */
   public RelStyleOverride(ColorValue lineColor, ColorValue textColor, Float offsetX, Float offsetY, Float width, List dash) {
      this.cornerRadius = width;
      this.dashPattern = dash;
      this.lineColor = lineColor;
      this.textColor = textColor;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.width = width;
      this.dash = dash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelStyleOverride)) {
         return false;
      } else {
         RelStyleOverride override = (RelStyleOverride)other;
         // Fields are compared in declaration order through q42.o, and the check stops at the
         // first mismatch.
         if (!q42.o(this.lineColor, override.lineColor)) {
            return false;
         } else if (!q42.o(this.textColor, override.textColor)) {
            return false;
         } else if (!q42.o(this.offsetX, override.offsetX)) {
            return false;
         } else if (!q42.o(this.offsetY, override.offsetY)) {
            return false;
         } else if (!q42.o(this.width, override.width)) {
            return false;
         } else {
            return q42.o(this.dash, override.dash);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each null field counts as 0. Colors hash their int value, and the other fields use their
      // own hashCode.
      ColorValue lineColor = this.lineColor;
      int dashHash = 0;
      int lineColorHash;
      if (lineColor == null) {
         lineColorHash = 0;
      } else {
         lineColorHash = Integer.hashCode(lineColor.value);
      }

      ColorValue textColor = this.textColor;
      int textColorHash;
      if (textColor == null) {
         textColorHash = 0;
      } else {
         textColorHash = Integer.hashCode(textColor.value);
      }

      Float offset = this.offsetX;
      int offsetXHash;
      if (offset == null) {
         offsetXHash = 0;
      } else {
         offsetXHash = offset.hashCode();
      }

      offset = this.offsetY;
      int offsetYHash;
      if (offset == null) {
         offsetYHash = 0;
      } else {
         offsetYHash = offset.hashCode();
      }

      Float width = this.width;
      int widthHash;
      if (width == null) {
         widthHash = 0;
      } else {
         widthHash = width.hashCode();
      }

      List dash = this.dash;
      if (dash != null) {
         dashHash = dash.hashCode();
      }

      // Folds the field hashes by 31 in field order. If only width is set, to a value hashing to
      // h, the result is 31 times h, because the dash term adds 0.
      return ((((lineColorHash * 31 + textColorHash) * 31 + offsetXHash) * 31 + offsetYHash) * 31 + widthHash) * 31 + dashHash;
   }

   @Override
   public final String toString() {
      // Reads each field into a local, then prints the six fields in constructor order.
      ColorValue lineColor = this.lineColor;
      ColorValue textColor = this.textColor;
      Float offsetX = this.offsetX;
      Float offsetY = this.offsetY;
      Float width = this.width;
      List dash = this.dash;
      StringBuilder builder = new StringBuilder();
      builder.append("RelStyleOverride(lineColor=");
      builder.append(lineColor);
      builder.append(", textColor=");
      builder.append(textColor);
      builder.append(", offsetX=");
      builder.append(offsetX);
      builder.append(", offsetY=");
      builder.append(offsetY);
      builder.append(", width=");
      builder.append(width);
      builder.append(", dash=");
      builder.append(dash);
      builder.append(")");
      return builder.toString();
   }
}
