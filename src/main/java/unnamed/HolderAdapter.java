/*
 * Exposes a Holder as a HolderSource by keeping it in a final field.
 */
package unnamed;

public final class HolderAdapter implements HolderSource {
    public final Holder holder;

    public HolderAdapter(Holder holder) {
        this.holder = holder;
    }
}
