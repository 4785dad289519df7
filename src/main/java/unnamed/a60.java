/*
 * Composes the three options as full-width rows padded 16 by 12. Clicking a row first closes the
 * panel through onDismiss and then reports the row's position in OPTIONS to onSelect. When the
 * composer reports that nothing changed, c calls composer.W instead of emitting the rows.
 */
package unnamed;

/**
 * The chat input's option panel (a column's content): "图片" (pick an image, onSelect(0)),
 * "文件" (pick a file, onSelect(1)) and "快捷语" (the quick words, onSelect(2)); each closes the
 * panel (onDismiss).
 */
public final class a60 implements qm1 {
    /**
     * The array order fixes the index handed to onSelect, so reordering these entries changes what
     * each index means.
     */
    public static final String[] OPTIONS = {"图片", "文件", "快捷语"};

    public final lm1 onSelect;
    public final am1 onDismiss;

    public a60(lm1 onSelect, am1 onDismiss) {
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // T receives the lowest changed bit and whether the masked bits differ from 16. When it
        // answers false, the rows are not emitted on this pass.
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            for (int i = 0; i < OPTIONS.length; i++) {
                // The click lambda captures this effectively final copy, so each row reports its
                // own index rather than the loop's final value.
                int index = i;
                ((Composer) composer).startReplaceGroup(0x1a7e90 + i);
                AppText.simple(OPTIONS[i], UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f, 12f), null,
                        TextRole.BODY_LARGE, 0L, null, 1, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                            // onDismiss runs before onSelect, so the panel closes first; if
                            // onDismiss throws, onSelect is never reached.
                            onDismiss.a();
                            onSelect.f(index);
                            return kotlin.Unit.INSTANCE;
                        }, composer);
                ((Composer) composer).endReplaceGroup();
            }
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
