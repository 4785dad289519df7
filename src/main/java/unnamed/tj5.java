/*
 * Static helpers of unrelated areas, each handing its work to another helper.
 */
package unnamed;

/** Short-named grab-bag. Runtime: C = rememberComposableLambda. */
public final class tj5 {
    private tj5() {
    }

    /** rememberComposableLambda(key, block): see ComposableLambdas. */
    public static ComposableLambdaHolder C(int key, Object block, Object composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }

    /**
     * Icon(painter or drawable id, contentDescription, modifier, size, tint) (screens); size is a
     * boxed Dp (u01; null: the icon's own size, s4d); mask bit k: parameter k absent (tint
     * LocalContentColor). Renderer.render is its restartable form.
     */
    public static void c(Object icon, String contentDescription, UiModifier modifier, Object size, long tint, Object composer, int changed,
            int mask) {
        // Mask bit 16 marks tint as absent, so the colour comes from the content-colour local
        // instead.
        long t = (mask & 16) != 0 ? UiLocals.contentColor(composer) : tint;
        // Mask bit 4 drops the modifier, so any size then goes onto the bare ModifierCompanion.
        UiModifier m = (mask & 4) != 0 ? null : modifier;
        // A size applies only when bit 8 is clear and size is a u01, e.g. u01(24f) adds a 24 dp
        // size modifier; null or any other type leaves the icon's own size.
        if ((mask & 8) == 0 && size instanceof u01) {
            m = UiModifiers.size(m != null ? m : ModifierCompanion.INSTANCE, ((u01) size).a);
        }
        UiImages.icon(icon, contentDescription, m, t, composer);
    }

    /** The D65 white point (Compose's Illuminant.D65). (grab2) */
    public static final rs5 g = new rs5(0.31271F, 0.32902F);

    /** Whether two packed colour models are the same model (ColorSpaceUtil.modelEquals). (grab2) */
    public static boolean r(long first, long second) {
        return ColorSpaceUtil.modelEquals(first, second);
    }
}
