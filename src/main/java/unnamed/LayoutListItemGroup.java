/*
 * Holds one laid-out list item group as seven final fields that the constructor sets once. equals,
 * hashCode and toString each go over those fields in declaration order. Two groups with equal
 * fields therefore compare equal and produce the same hash.
 */
package unnamed;

import java.util.List;

public final class LayoutListItemGroup {
   public final NodeIdentity identity;
   public final LayoutRect frame;
   public final LayoutRect contentFrame;
   public final String markerText;
   public final boolean taskListItem;
   public final boolean checked;
   public final List children;
   public LayoutListItemGroup(NodeIdentity identity, LayoutRect frame, LayoutRect contentFrame, String markerText, boolean taskListItem, boolean checked, List children) {
      // children must be non-null, because getClass() throws NullPointerException otherwise. The
      // other arguments are stored unchecked. equals and hashCode call methods directly on
      // identity, frame and contentFrame, so a null in any of those throws NullPointerException
      // when those methods reach it.
      children.getClass();
      this.identity = identity;
      this.frame = frame;
      this.contentFrame = contentFrame;
      this.markerText = markerText;
      this.taskListItem = taskListItem;
      this.checked = checked;
      this.children = children;
   }

   @Override
   public boolean equals(Object object) {
      if (this != object) {
         if (object instanceof LayoutListItemGroup) {
            LayoutListItemGroup other = (LayoutListItemGroup) object;
            // Fields are compared left to right and the check stops at the first mismatch. The
            // object fields use equals on this instance's value, the two flags use ==, and
            // children goes through CoroutineUtils.areEqual.
            if (this.identity.equals(other.identity) && this.frame.equals(other.frame) && this.contentFrame.equals(other.contentFrame) && this.markerText.equals(other.markerText) && this.taskListItem == other.taskListItem && this.checked == other.checked && CoroutineUtils.areEqual(this.children, other.children)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Starts from identity.hashCode() * 31. It then threads the running hash through the helper
      // mixes in field order (frame, contentFrame, markerText, taskListItem, checked), each with
      // 31 as the factor argument. children.hashCode() is added last without a multiplier.
      int hash = this.identity.hashCode() * 31;
      hash = MapUtils.mixBooleanHash(MapUtils.mixBooleanHash(MapUtils.mixStringHash(FormatUtils.mixHash(this.contentFrame, FormatUtils.mixHash(this.frame, hash, 31), 31), 31, this.markerText), 31, this.taskListItem), 31, this.checked);
      return this.children.hashCode() + hash;
   }

   @Override
   public String toString() {
      // Builds text of the form LayoutListItemGroup(identity=…, frame=…, contentFrame=…,
      // markerText=…, taskListItem=…, checked=…, children=…), appending the fields in declaration
      // order.
      StringBuilder builder = FormatUtils.startBuilder("LayoutListItemGroup(identity=", this.identity, ", frame=", this.frame, ", contentFrame=");
      builder.append(this.contentFrame);
      builder.append(", markerText=");
      builder.append(this.markerText);
      builder.append(", taskListItem=");
      builder.append(this.taskListItem);
      builder.append(", checked=");
      builder.append(this.checked);
      builder.append(", children=");
      return MapUtils.appendClosing(builder, this.children, ")");
   }
}
