/*
 * TextBuffer whose write goes through the superclass, or straight to the wrapped BaseWriter's
 * writeRaw when useBaseWriter is false; null text throws before either path.
 */
package unnamed;

public final class ConditionalWriter extends TextBuffer {
   public final boolean useBaseWriter;

   public ConditionalWriter(BaseWriter writer, boolean useBaseWriter) {
      super(writer);
      this.useBaseWriter = useBaseWriter;
   }

   @Override
   public final void write(String text) {
      text.getClass();
      if (this.useBaseWriter) {
         super.write(text);
         return;
      }
      ((BaseWriter)this.writer).writeRaw(text);
   }
}
