/*
 * Snapshot record holding an e2 with an index and a count. Method a copies another record's three
 * fields under the nr0.s lock, while b and c make new records.
 */
package unnamed;

public final class CacheNode extends pz4 {
   public e2 items;
   public int index;
   public int count;

   public CacheNode(long snapshotId, e2 items) {
      super(snapshotId);
      this.items = items;
   }

   @Override
   public final void a(pz4 value) {
      synchronized (nr0.s) {
         this.items = ((CacheNode)value).items;
         this.index = ((CacheNode)value).index;
         this.count = ((CacheNode)value).count;
      }
   }

   @Override
   public final pz4 b() {
      return this.c(mv4.j().g());
   }

   /**
    * The new record shares items but starts index and count at 0.
    */
   @Override
   public final pz4 c(long snapshotId) {
      return new CacheNode(snapshotId, this.items);
   }
}
