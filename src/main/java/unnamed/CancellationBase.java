/*
 * Base for cancellation exceptions whose fillInStackTrace installs a fixed, prebuilt trace chosen
 * by kind instead of capturing the current stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CancellationBase extends CancellationException {
   public final int kind;

   public CancellationBase(String message, int kind) {
      super(message);
      this.kind = kind;
   }

   @Override
   public final Throwable fillInStackTrace() {
      switch (this.kind) {
         case 0:
               this.setStackTrace(StackTraces.TRACE);
               break;
         case 1:
               this.setStackTrace(ColorParser.TRACE);
               break;
         // Every kind other than 0 or 1 uses RankUtil's trace.
         default:
            this.setStackTrace(RankUtil.TRACE);
      }

      // super.fillInStackTrace is never called, so no live stack is recorded.
      return this;
   }
}
