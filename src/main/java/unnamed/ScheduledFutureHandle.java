/*
 * Disposable wrapper whose a cancels the held ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements jz0 {
   public final ScheduledFuture future;

   public ScheduledFutureHandle(ScheduledFuture future) {
      this.future = future;
   }

   @Override
   public final void a() {
      // Passing false lets a run already under way finish; only runs that have not started are
      // stopped.
      this.future.cancel(false);
   }

   @Override
   public final String toString() {
      // Printed as DisposableFutureHandle, with the future's own text in brackets.
      StringBuilder builder = new StringBuilder("DisposableFutureHandle[");
      builder.append(this.future);
      builder.append(']');
      return builder.toString();
   }
}
