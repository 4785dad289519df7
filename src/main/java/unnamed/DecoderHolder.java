/*
 * Holding one creates nothing: the Lazy runs its initializer only at the first getValue call.
 */
package unnamed;

import kotlin.Lazy;

/** Holds an image decoder made on first use (its Decoder is decoder.getValue()). */
public final class DecoderHolder {
    public final Lazy decoder;

    public DecoderHolder(Lazy decoder) {
        this.decoder = decoder;
    }
}
