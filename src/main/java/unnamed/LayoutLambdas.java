/*
 * Serves several fixed lambdas selected by kind. The two-argument form with kind 2 returns offset
 * 0, which places the group at the start. Every other call composes, taking the composer from the
 * first argument of the two-argument form or from the second argument of the three-argument form.
 * Only kind 29 composes anything; every other kind throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * RankUtil's layout lambdas, by kind: 2 the alignment of a spaced arrangement's group (size left
 * over, layout direction) -> offset: at the start (0); 29 (composable) the thin divider between
 * feedback entries.
 * As a composable content it is called with (composer, changed) or (scope, composer, changed).
 */
@SuppressWarnings("rawtypes")
public final class LayoutLambdas implements Function2, Function3 {
    public final int kind;

    public LayoutLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 2) {
            // Returns a boxed 0 whatever the leftover size and direction.
            return 0;
        }
        compose(first);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        compose(composer);
        return Unit.INSTANCE;
    }

    private void compose(Object composer) {
        Composer c = UiNodes.composer(composer);
        switch (kind) {
            case 29: {
                uc0 scheme = (uc0) c.consume(ThemeLocals.colorScheme);
                // Pads the divider with the arguments 0 and 12 and draws it 0.5 thick with the B
                // value of the current theme's scheme.
                UiMaterial.horizontalDivider(UiModifiers.padding(ModifierCompanion.INSTANCE, 0f, 12f), 0.5f, scheme.B, c);
                break;
            }
            default:
                // An unknown kind fails loudly rather than drawing nothing.
                throw new IllegalStateException("LayoutLambdas kind " + kind);
        }
    }
}
