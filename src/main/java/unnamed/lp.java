/*
 * Serves two replay roles, chosen by which constructor is used. The six-argument form sets kind to
 * -1 and fills the upload-list fields. The seven-argument form takes kind and fills the
 * MessageContent fields. Each form leaves the other role's fields null, and m chooses its target
 * from kind alone.
 */
package unnamed;

import java.util.List;

/**
 * Restart lambdas by role: IdleState.showUploadList (the list constructor), or AppUtils.MessageContent
 * (kind 0: modifier, painter, description, alignment, content scale); each re-runs its function
 * with the arguments it was called with.
 */
public final class lp implements pm1 {
    public final List items;
    public final lm1 onRemove;
    public final pm1 onOpen;
    public final lm1 onRetryUpload;
    public final j53 modifier;
    public final int changed;
    // ---- AppUtils.MessageContent role (grab2): kind 0; -1 for the upload list ----
    public final int kind;
    public final xp painter;
    public final String contentDescription;
    public final o7 alignment;
    public final qk0 contentScale;

    public lp(List items, lm1 onRemove, pm1 onOpen, lm1 onRetryUpload, j53 modifier, int changed) {
        this.items = items;
        this.onRemove = onRemove;
        this.onOpen = onOpen;
        this.onRetryUpload = onRetryUpload;
        this.modifier = modifier;
        this.changed = changed;
        // -1 keeps this role out of the kind 0 branch in m.
        this.kind = -1;
        this.painter = null;
        this.contentDescription = null;
        this.alignment = null;
        this.contentScale = null;
    }

    public lp(j53 modifier, xp painter, String contentDescription, o7 alignment, qk0 contentScale, int changed, int kind) {
        this.items = null;
        this.onRemove = null;
        this.onOpen = null;
        this.onRetryUpload = null;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Only kind 0 reaches MessageContent; any other kind value reaches showUploadList.
        if (kind == 0) {
            // Both branches set bit 0 of changed, pass it through s52.J, and cast composer to nn1.
            AppUtils.MessageContent(modifier, painter, contentDescription, alignment, contentScale, (nn1) composer, s52.J(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        IdleState.showUploadList(items, onRemove, onOpen, onRetryUpload, modifier, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
