/*
 * Runs a navigation entry's page as a restartable composable lambda. invoke unboxes the composer
 * and the changed flags, then either shows the entry through NavEntryItem.show or skips its group.
 */
package unnamed;

/**
 * The content of a navigation entry as a restartable (composer, changed) function: shows the
 * entry's page. The kind tells which entry decorator wraps it (0 lifecycle, 2 saveable state,
 * 3 movable content, 4 view-model store); every kind shows the same page.
 */
public final class EntryContent implements ComposableFunction {
    public final Object entry;
    public final int kind;

    public EntryContent(Object entry, int kind, byte unused) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The low changed bits decide: bit 0, and whether bits 0 to 1 differ from 2, go to
        // composer.shouldExecute. When it declines, skipToGroupEnd still moves the composer past
        // this group.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ((NavEntryItem) entry).show(composer);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
