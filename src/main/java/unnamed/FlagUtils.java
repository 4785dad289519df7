/*
 * Maps each project descriptor kind to the kotlinx SerialKind it wraps, and back again, and also
 * hosts forwarding helpers for images, colours and coroutine jobs. Each kind is built once with a
 * display name and its SerialKind. toSerialKind reads that SerialKind, and ofSerialKind searches
 * SerialKinds.ALL for the kind holding it. The static helpers keep no state, and each one forwards
 * to a single call in UiImages, AppWidgets, ThemeColors or kotlinx.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * The kind of a descriptor (kotlinx.serialization SerialKind): primitive kinds (PrimitiveKinds),
 * structure, enum, contextual and polymorphic kinds (SerialKinds). Each kind knows the served
 * kotlinx kind it stands for, so descriptors can be handed to the kotlinx Json engine.
 * Other areas keep unrelated static helpers in this class as well.
 */
public abstract class FlagUtils extends r02 {
    /**
     * The display name, which toString returns.
     */
    public final String kindName;
    public final SerialKind serialKind;

    protected FlagUtils(String kindName, SerialKind serialKind) {
        this.kindName = kindName;
        this.serialKind = serialKind;
    }

    public final SerialKind toSerialKind() {
        return this.serialKind;
    }

    /**
     * The project kind standing for a served kotlinx kind.
     */
    public static FlagUtils ofSerialKind(SerialKind kind) {
        // A linear scan comparing by identity (==), so a match needs SerialKinds.ALL to hold that
        // exact SerialKind object; if two kinds share one, the first wins.
        for (FlagUtils k : SerialKinds.ALL) {
            if (k.serialKind == kind) {
                return k;
            }
        }
        // A kind absent from SerialKinds.ALL, null included, ends in this exception and never in a
        // null result.
        throw new IllegalArgumentException("Unknown serial kind " + kind);
    }

    @Override
    public String toString() {
        return this.kindName;
    }

    /** painterResource(id) (compose-ui). */
    public static ResourcePainter painterResource(int id, int changed, Object composer) {
        return UiImages.painterResource(id, composer);
    }

    /** painterResource(id) (compose-ui). */
    public static ResourcePainter loadPainter(int id, int changed, Object composer) {
        return UiImages.painterResource(id, composer);
    }

    /**
     * AsyncImage(model, modifier, contentScale, placeholderColor, errorColor, alignment,
     * crossfadeMillis, shape, blur) (screens): see {@link AppWidgets#asyncImage}.
     */
    public static void asyncImage(Object model, UiModifier modifier, Object contentScale, long placeholderColor, long errorColor, Object alignment,
            long crossfade, Object shape, boolean blur, Object composer, int changed, int mask) {
        // Bit 128 of mask marks shape as not supplied, so null goes in its place; e.g. mask 128
        // drops whatever shape was passed.
        AppWidgets.asyncImage(model, modifier, contentScale, (mask & 128) != 0 ? null : shape, composer);
    }

    /** Throws the job's CancellationException when the context's job is no longer active (kotlinx ensureActive). (lib) */
    public static void requireContext(kotlin.coroutines.CoroutineContext context) {
        // Returns normally when the job is active or when the context holds no job at all.
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** The current colour scheme with the app's descriptive colours (see {@link ThemeColors}). (scr) */
    public static ColorPalette colors(Object composer) {
        return ThemeColors.colors(composer);
    }

    /** Installs node on job (kotlinx Job.invokeOnCompletion(invokeImmediately, node)); the handle removes it. (s4e) */
    public static jz0 invokeOnCompletion(h62 job, boolean invokeImmediately, d62 node) {
        return job.invokeOnCompletion(invokeImmediately, node);
    }

    /** Whether the context's job is active (kotlinx CoroutineContext.isActive; true without a job). (s4g) */
    public static boolean toFlags(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.JobKt.isActive(context);
    }
}
