/*
 * Acts as both a Function2 and a Function3, so one object can stand in for a composable content
 * called with or without a scope. Either call finds the composer argument and draws the content
 * chosen by kind. It also holds a shared, stateless semantics block that does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * RankUtil's static composable contents, by kind: 13 the feedback list's empty text ("暂无反馈记录").
 * As a composable content it is called with (composer, changed) or (scope, composer, changed).
 */
@SuppressWarnings("rawtypes")
public final class StaticLambdas implements Function2, Function3 {
    /**
     * The properties block of a window's root semantics that sets no property (a Function1 taking
     * the semantics receiver). (s4f)
     */
    public static final SingleArgFunction NO_SEMANTICS = new SingleArgFunction() {
        @Override
        public Object invoke(Object receiver) {
            // Ignores the receiver, so the semantics are left unchanged.
            return Unit.INSTANCE;
        }
    };

    public final int kind;

    public StaticLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The two-argument form is (composer, changed), so the first argument is the composer and
        // changed is not used.
        compose(first);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The three-argument form puts the scope first, so only the middle argument is passed on.
        compose(composer);
        return Unit.INSTANCE;
    }

    private void compose(Object composer) {
        Composer c = UiNodes.composer(composer);
        switch (kind) {
            case 13:
                // Kind 13 draws a full-width box, padded 16 vertically, with the text centred
                // inside; begin and end must stay paired around the text.
                UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.Center, false),
                        UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0f, 16f));
                AppText.simple("暂无反馈记录", null, TextTone.TERTIARY, TextRole.BODY_MEDIUM, 0L, null, 1, null, c);
                UiNodes.end(c);
                break;
            default:
                // Any kind other than 13 throws, so only 13 is a valid constructor argument.
                throw new IllegalStateException("StaticLambdas kind " + kind);
        }
    }
}
