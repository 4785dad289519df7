/*
 * Holds captured arguments for one of two composable bodies, chosen by kind. Kind 2 calls
 * scrollableRow again with the stored arguments; any other kind lays content out in a top-start
 * box. The generic first, second and third fields hold different things depending on the
 * constructor, so the kind 2 branch casts them back to the types its constructor stored.
 */
package unnamed;

/**
 * Composable lambdas of UtilityHelpers by role. Restart (kind 2): re-runs scrollableRow with the
 * arguments first given. Content of provideScopes (the 5-argument form): the content in a box with
 * the modifier, under the scopes provideScopes provided.
 */
public final class v implements pm1 {
    public final j53 modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final dg0 content;
    public final int changed;
    public final int kind;

    /** Restart of scrollableRow (kind 2). */
    public v(j53 modifier, jo arrangement, xu alignment, oe1 flingBehavior, dg0 content, int changed, int kind) {
        this.modifier = modifier;
        this.first = arrangement;
        this.second = alignment;
        this.third = flingBehavior;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    /** provideScopes' content (kind -1): the scope holder, the spec and the update callback ride along. */
    public v(j53 modifier, h83 holder, dg0 content, Object spec, am1 onUpdate) {
        this.modifier = modifier;
        this.first = holder;
        this.second = spec;
        this.third = onUpdate;
        this.content = content;
        this.changed = 0;
        this.kind = -1;
    }

    @Override
    public Object m(Object composer, Object force) {
        if (kind == 2) {
            // Sets bit 0 of changed before passing it through s52.J, the same step v60 takes when
            // it reruns messageRow.
            UtilityHelpers.scrollableRow(modifier, (jo) first, (xu) second, (oe1) third, content, (nn1) composer, s52.J(changed | 1));
        } else {
            // Passes true and a scope lambda to box; only modifier and content from this instance
            // take part in this branch.
            UiLayouts.box(modifier, AlignmentValues.TopStart, true, new qm1() {
                @Override
                public Object c(Object scope, Object c, Object ch) {
                    // Calls content with the composer the box supplies and a changed mask of 0.
                    return content.m(c, 0);
                }
            }, composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
