/*
 * Restart callback: m receives the composer and calls decorator.compose again with the stored
 * field and flags.
 */
package unnamed;

/**
 * The restart lambda of a text-field decorator's compose (HintTextContent ...): re-runs it with the
 * same inner field and the caller's changed flags made "unchanged". kind tells the decorators of a
 * shared pool apart; the decorator itself is kept, so every kind re-runs it.
 */
public final class HintScopeUpdate implements pm1 {
    public final FieldDecorator decorator;
    public final ContentSlot innerField;
    public final int changed;
    public final int kind;

    public HintScopeUpdate(FieldDecorator decorator, ContentSlot innerField, int changed, int kind) {
        this.decorator = decorator;
        this.innerField = innerField;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object force) {
        // changed | 1 sets the lowest bit before the value passes through s52.J; the force
        // argument and kind are not read here.
        decorator.compose(innerField, (GroupComposer) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
