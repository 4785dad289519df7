/*
 * Wraps one RandomAccessFile for shared use by regions. openRegion counts each od1 it creates.
 * close marks the wrapper closed once and closes the file only when that count is zero. size
 * returns the file length. After close, openRegion and size throw IllegalStateException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedRandomAccessFile implements Closeable {
   public final RandomAccessFile file;
   /**
    * Guards closed and refCount; calls on file synchronize on this instead.
    */
   public final ReentrantLock lock = new ReentrantLock();
   public boolean closed;
   public int refCount;

   public LockedRandomAccessFile(RandomAccessFile file) {
      this.file = file;
   }

   /**
    * Fails after close. Otherwise it counts one more region under the lock and creates the od1
    * after releasing it.
    */
   public final od1 openRegion(long offset) {
      this.lock.lock();

      try {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }

         ++this.refCount;
      } finally {
         this.lock.unlock();
      }

      return new od1(this, offset);
   }

   @Override
   public final void close() {
      try {
         this.lock.lock();

         int refCount;
         try {
            if (this.closed) {
               return;
            }

            this.closed = true;
            // The count is copied under the lock, so the check below uses the value seen when
            // closed became true.
            refCount = this.refCount;
         } finally {
            this.lock.unlock();
         }

         // The file is closed here only if no region was ever counted; a repeated close returns
         // early above.
         if (refCount == 0) {
            synchronized (this) {
               this.file.close();
            }
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public final long size() throws IOException {
      this.lock.lock();

      try {
         if (this.closed) {
            throw new IllegalStateException("closed");
         }
      } finally {
         this.lock.unlock();
      }

      synchronized (this) {
         return this.file.length();
      }
   }

   // Rethrows a checked exception from close() without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
