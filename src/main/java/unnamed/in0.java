/*
 * Runs as AnimatedVisibility content: it casts the composer and flags and checks kind. It then
 * either emits a clickable circular surface with a centred arrow or calls composer.W().
 */
package unnamed;

/**
 * Small composable contents by kind; 3: the chat list's "scroll to the newest" button (a round
 * 40 dp surface with a down arrow; a click runs onClick). Content of an AnimatedVisibility:
 * (scope, composer, changed).
 */
public final class in0 implements qm1 {
    public final int kind;
    public final Object onClick;

    public in0(int kind, Object onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int flags = (Integer) changedObject;
        if (kind != 3) {
            throw new IllegalStateException("Unknown content kind " + kind);
        }
        // composer.T receives bit 0 of flags and whether flags & 0x11 differs from 16, e.g. false
        // for flags 16 and true for flags 0. When T returns false, W() runs instead of the
        // content.
        if (composer.T(flags & 1, (flags & 0x11) != 16)) {
            uc0 s = (uc0) composer.j(wc0.a);
            UiMaterial.clickableSurface(onClick, UiModifiers.size(UiModifiers.padding(ModifierCompanion.INSTANCE, 8f), 40f), true,
                    Shapes.CIRCLE, s.E, s.q, 0f, ColorOps.Unspecified, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
                        UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.Center, false), UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f));
                        // The arrow text reuses s.q, which is also passed to the surface, at 18 sp
                        // on a single line.
                        UiText.materialText("↓", null, s.q, TextUnit.sp(18f), null, null, 0L, null, 0L, 1, true, 1, 1, null, null, c, 0);
                        UiNodes.end(c);
                        return kotlin.Unit.INSTANCE;
                    }, composer);
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
