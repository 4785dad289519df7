/*
 * Acts as a three-argument composable lambda with two modes, chosen by which constructor ran. With
 * wholeRow false, it draws the bubble and then its footer; with wholeRow true, it draws the
 * complete row with full width and padding. Both constructors take the same values in a different
 * order, and only the flag differs.
 */
package unnamed;

import java.util.Map;

/**
 * The contents of a chat message's place in the list. From messageRow (a column's content): the
 * bubble, then the actions row under a finished reply. From animatedMessage (the content of its
 * entry animation): the whole message row, full width.
 */
public final class r60 implements qm1 {
    public final bo0 message;
    public final boolean isMine;
    public final Map messageExtras;
    public final pm1 onItemOperate;
    public final boolean isLast;
    public final pm1 onAction;
    public final boolean wholeRow;

    /** The column content of messageRow. */
    public r60(bo0 message, boolean isMine, Map messageExtras, pm1 onItemOperate, boolean isLast, pm1 onAction) {
        this.message = message;
        this.isMine = isMine;
        this.messageExtras = messageExtras;
        this.onItemOperate = onItemOperate;
        this.isLast = isLast;
        this.onAction = onAction;
        this.wholeRow = false;
    }

    /** The entry-animation content of animatedMessage. */
    public r60(boolean isMine, bo0 message, boolean isLast, Map messageExtras, pm1 onItemOperate, pm1 onAction) {
        this.message = message;
        this.isMine = isMine;
        this.messageExtras = messageExtras;
        this.onItemOperate = onItemOperate;
        this.isLast = isLast;
        this.onAction = onAction;
        this.wholeRow = true;
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // T receives bit 0 of changed and whether bits 0x11 together differ from 16; for changed
        // 16 the second argument is false, for 17 it is true. When T returns false, W runs instead
        // of drawing.
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            if (wholeRow) {
                // fillMaxWidth with fraction 1 is wrapped by padding(12f, 4f), and the result is
                // cast to j53 for messageRow.
                IdleState.messageRow(message, isMine, isLast, (j53) UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE,
                        1f), 12f, 4f), messageExtras, onItemOperate, onAction, composer, 0);
            } else {
                // The bubble is emitted before the footer, so the footer sits below it in the
                // enclosing column.
                IdleState.messageBubble(message, isMine, messageExtras, onItemOperate, composer, 0);
                IdleState.messageFooter(message, isMine, isLast, onItemOperate, composer, 0);
            }
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
