/*
 * Serves as either a restart lambda or inline content, with kind choosing the role and target
 * holding the role's object. m handles kind 6 by re-running IdleState.chatRoute. c handles kind 18
 * by loading an image and fitting it into a placeholder. Each method throws for any other kind.
 */
package unnamed;

/**
 * Restart lambdas by kind; 6: IdleState.chatRoute with the view model it resolved.
 * Kind 18 (uh2) is inline content (qm1: alternate text, composer, changed): an image in a
 * paragraph ({@link InlineImage} target), loaded from its URL and fitted into the placeholder,
 * described by the alternate text.
 */
public final class ae implements pm1, qm1 {
    public final int changed;
    public final int kind;
    public final Object target;

    public ae(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    /** Inline content (kind 18). */
    public ae(int kind, Object target) {
        // Inline content receives its changed flags per call, so changed is stored as 0.
        this(0, kind, target);
    }

    @Override
    public Object c(Object alternateText, Object composer, Object changed) {
        // Guarding the kind keeps target from being cast to InlineImage when it holds some other
        // object.
        if (kind != 18) {
            throw new IllegalStateException("Not inline content: kind " + kind);
        }
        InlineImage image = (InlineImage) target;
        // The request and painter state are remembered in the composition, so recomposing keeps
        // the same load. Fit scales the image to lie wholly inside the placeholder while keeping
        // its aspect ratio.
        lw1 request = AsyncPainters.rememberPainter(image.url, ContentScaleSpec.Fit, composer);
        ImageStateHolder painter = AsyncPainters.rememberState(request, null, AsyncPainters.defaultTransform, null,
                ContentScaleSpec.Fit, composer);
        // alternateText becomes the image's content description; the cast means that a non-String
        // alternate fails here.
        UiImages.image(painter, (String) alternateText, UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), null,
                ContentScaleSpec.Fit, 1f, null, composer);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Calling m on an inline-content instance throws rather than casting an InlineImage to
        // ChatViewModel.
        if (kind != 6) {
            throw new IllegalStateException("Unknown restart kind " + kind);
        }
        // Setting the lowest changed bit makes the restarted chatRoute recompose instead of
        // skipping.
        IdleState.chatRoute((ChatViewModel) target, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
