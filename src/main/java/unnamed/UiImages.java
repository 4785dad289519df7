/*
 * Turns painter-or-id arguments into painters and remembers resource painters per id in the
 * composition. Strings are read through LocalContext. Image and Icon are emitted as leaf nodes
 * whose drawing comes from a PainterElement modifier. A content description is added as semantics;
 * without one the modifier is only turned into a Modifier.
 */
package unnamed;

/**
 * Image, Icon and resource lookups (Compose's Image, Icon, painterResource, stringResource).
 * A painter argument may be any painter ({@link PainterCore}) or a drawable resource id.
 */
public final class UiImages {
    private UiImages() {
    }

    static android.content.Context context(Object composer) {
        Object c = UiNodes.composer(composer).consume(CompositionLocals.LocalContext);
        // The result is null when LocalContext holds anything but a Context; the callers below
        // deal with that in different ways.
        return c instanceof android.content.Context ? (android.content.Context) c : null;
    }

    /** The painter of a drawable resource (remembered per resource id in the composition). */
    public static ResourcePainter painterResource(int id, Object composer) {
        Composer c = UiNodes.composer(composer);
        boolean changed = c.changed(id);
        Object remembered = c.rememberedValue();
        // A new painter is loaded when the id is reported changed, when the slot holds something
        // else (as on first composition), or when the remembered painter belongs to another id.
        if (changed || !(remembered instanceof ResourcePainter) || ((ResourcePainter) remembered).resId != id) {
            remembered = ResourcePainter.load(context(composer), id);
            c.updateRememberedValue(remembered);
        }
        return (ResourcePainter) remembered;
    }

    /** A string resource, formatted with {@code args} when given. */
    public static String stringResource(int id, Object composer, Object... args) {
        android.content.Context ctx = context(composer);
        if (ctx == null) {
            // Without a Context the result is an empty string, not an exception.
            return "";
        }
        // With no format arguments the plain getString is used, so the text is returned without
        // formatting.
        return args.length == 0 ? ctx.getResources().getString(id) : ctx.getResources().getString(id, args);
    }

    static PainterCore painter(Object painterOrId, Object composer) {
        if (painterOrId instanceof PainterCore) {
            return (PainterCore) painterOrId;
        }
        // Any Number counts as a resource id and is narrowed with intValue, so Integer and Long
        // ids behave alike.
        if (painterOrId instanceof Number) {
            return painterResource(((Number) painterOrId).intValue(), composer);
        }
        // null and every other type end here.
        throw new IllegalArgumentException("Not a painter: " + painterOrId);
    }

    private static Modifier describe(UiModifier m, String contentDescription, boolean image) {
        if (contentDescription == null) {
            // With no description the modifier is returned as it is when it already is a Modifier;
            // otherwise it is chained onto the empty companion.
            return m instanceof Modifier ? (Modifier) m : ModifierCompanion.INSTANCE.then(m);
        }
        return UiModifiers.semantics(m, false, (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) s -> {
            s.setContentDescription(contentDescription);
            if (image) {
                // The role is set only when image is true; both callers here pass true.
                s.setRole(5);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Compose's Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    public static void image(Object painter, String contentDescription, UiModifier modifier, Object alignment, Object contentScale,
            float alpha, ColorFilter colorFilter, Object composer) {
        PainterCore p = painter(painter, composer);
        // The description semantics come first, then clipping, then the painter element, so the
        // painter draws inside the clip.
        UiModifier m = describe(modifier != null ? modifier : ModifierCompanion.INSTANCE, contentDescription, true);
        m = UiModifiers.clipToBounds(m).then(new PainterElement(p, true, alignment != null ? alignment : AlignmentValues.Center,
                contentScale instanceof ContentScaleSpec ? (ContentScaleSpec) contentScale : ContentScaleSpec.Fit, alpha, colorFilter));
        UiNodes.leaf(composer, ImagePolicy.INSTANCE, m);
    }

    /** Compose's Icon(painter, contentDescription, modifier, tint): 24 dp unless the painter has a size; tint Unspecified = none. */
    public static void icon(Object painter, String contentDescription, UiModifier modifier, long tint, Object composer) {
        PainterCore p = painter(painter, composer);
        // A tint of 0L is treated like Unspecified and gives no colour filter.
        ColorFilter filter = ColorOps.isSpecified(tint) && tint != 0L ? ColorFilter.tint(tint, BlendModes.SrcIn) : null;
        UiModifier m = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        long intrinsic = p.intrinsicSize();
        // The 24 dp default applies when the painter reports no size or a width that is not
        // finite.
        if (!SizeValues.isSpecified(intrinsic) || !Float.isFinite(SizeValues.width(intrinsic))) {
            m = UiModifiers.size(m, 24f);
        }
        m = m.then(new PainterElement(p, true, AlignmentValues.Center, ContentScaleSpec.Fit, 1f, filter));
        // Unlike image, the description semantics wrap the size and painter modifiers from
        // outside, and the node uses the default box policy.
        m = describe(m, contentDescription, true);
        UiNodes.leaf(composer, LayoutPolicies.DEFAULT_BOX, m);
    }

    /** Image's measure policy: as small as the constraints allow (the painter's node sizes it). */
    static final class ImagePolicy implements AnyLayoutPolicy {
        static final ImagePolicy INSTANCE = new ImagePolicy();

        @Override
        public MeasureResult measure(MeasureScope scope, java.util.List measurables, long constraints) {
            // Width and height are the constraints' minimums, and the placement block places
            // nothing.
            return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), null,
                    (kotlin.jvm.functions.Function1<Object, Object>) x -> kotlin.Unit.INSTANCE);
        }
    }
}
