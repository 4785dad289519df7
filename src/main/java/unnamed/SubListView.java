/*
 * Window onto an e2 between two indices, which adds the start offset to every index before reading
 * the source.
 */
package unnamed;

import java.util.List;

public final class SubListView extends w1 {
   public final e2 source;
   public final int offset;
   public final int size;

   public SubListView(e2 source, int fromIndex, int toIndex) {
      super(0);
      this.source = source;
      this.offset = fromIndex;
      // The range is checked by q32.k against the source size before size is derived as toIndex
      // minus fromIndex.
      q32.k(fromIndex, toIndex, source.a());
      this.size = toIndex - fromIndex;
   }

   @Override
   public final int a() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      q32.i(index, this.size);
      return this.source.get(this.offset + index);
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      q32.k(fromIndex, toIndex, this.size);
      // Nested views point at the original source. A view with offset 3 asked for subList(1, 4)
      // covers source indices 4 up to 7, exclusive.
      return new SubListView(this.source, fromIndex + this.offset, toIndex + this.offset);
   }
}
