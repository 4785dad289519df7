package unnamed;

import java.util.List;

/** Kind 0: the attachments waiting to be sent: a padded row of their tiles (IdleState.showUploadItem), 8 dp apart, scrolling sideways. */
public final class n60 implements qm1 {
    public final List items;
    public final lm1 onRemove;
    public final pm1 onOpen;
    public final lm1 onRetryUpload;
    public final int kind;

    public n60(List items, lm1 onRemove, pm1 onOpen, lm1 onRetryUpload, int kind) {
        this.items = items;
        this.onRemove = onRemove;
        this.onOpen = onOpen;
        this.onRetryUpload = onRetryUpload;
        this.kind = kind;
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            AppWidgets.row(UiModifiers.padding(ModifierCompanion.INSTANCE, 8f), null, null, true, 8f,
                    (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (rowScope, c, ch) -> {
                        for (int i = 0; i < items.size(); i++) {
                            Composer cc = (Composer) c;
                            vn0 item = (vn0) items.get(i);
                            cc.startMovableGroup(0x1a7e80, item.a);
                            IdleState.showUploadItem(item, onRemove, onOpen, onRetryUpload, (nn1) c, 0);
                            cc.endMovableGroup();
                        }
                        return kotlin.Unit.INSTANCE;
                    }, composer, 2 | 4);
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
