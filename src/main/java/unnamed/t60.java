/*
 * Composable body of an attachment tile that shows the file name, up to two lines, above its size
 * on one line; when T says no, W runs instead and nothing is drawn.
 */
package unnamed;

/** Kind 0: the tile content of an attachment that is no image: its file name (two lines) and size. */
public final class t60 implements qm1 {
    public final vn0 item;
    public final int kind;

    public t60(vn0 item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int flags = (Integer) changedObject;
        if (composer.T(flags & 1, (flags & 0x11) != 16)) {
            // An empty c makes the tile show a instead.
            String name = item.c.isEmpty() ? item.a : item.c;
            AppText.simple(name, UiModifiers.padding(ModifierCompanion.INSTANCE, 8f, 4f), null, TextRole.BODY_SMALL, 0L, null, 2, null, composer);
            AppText.simple(formatSize(item.d), UiModifiers.padding(ModifierCompanion.INSTANCE, 8f, 0f), TextTone.SECONDARY, TextRole.BODY_SMALL,
                    0L, null, 1, null, composer);
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** A byte count as B, KB or MB with one decimal. */
    static String formatSize(long bytes) {
        // Below 1024 the count is printed whole, e.g. 512 gives 512B.
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024L * 1024L) {
            // Example: 1536 bytes gives 1536 / 1024.0 = 1.5, printed 1.5KB; Locale.ROOT keeps a
            // dot as the decimal separator in any device locale.
            return String.format(java.util.Locale.ROOT, "%.1fKB", bytes / 1024.0);
        }
        // There is no unit above MB: 3145728 bytes print as 3.0MB, and larger sizes as thousands
        // of MB.
        return String.format(java.util.Locale.ROOT, "%.1fMB", bytes / (1024.0 * 1024.0));
    }
}
