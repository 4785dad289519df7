/*
 * Gathers unrelated static entry points: a serialization failure helper, calls that switch read
 * observation off and back on for the current thread, thin delegates to UpdateHelper, and a few
 * composition helpers. The observation calls must be paired: take the observer from getDisposable
 * or getCallback first, call enter (or makeCurrent or indexOf), do the reads, then call restore
 * (or replaceHost or restoreCurrent) with that observer. Leaving out the restore leaves the thread
 * with no reader, so later state reads go unrecorded.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Static helpers of several areas. For serialization: throwMissingFields fails a deserializing
 * constructor whose required elements were not all read (kotlinx MissingFieldException naming
 * them).
 */
public final class EditorRegistry {

    private EditorRegistry() {
    }

    public static void throwMissingFields(int seen, int goldenMask, TreeNode2 descriptor) {
        // kotlinx names each element whose bit is set in goldenMask but clear in seen; with
        // goldenMask 0b101 and seen 0b001, the element at index 2 is reported.
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, SerialBridge.toReal(descriptor));
    }

    // ---- the current snapshot and its read observation (compose) ----

    /** The current snapshot. */
    public static EditorHost current() {
        return SnapshotState.current();
    }

    /** The current snapshot. */
    public static EditorHost currentHost() {
        return SnapshotState.current();
    }

    /** Stops recording reads on this thread (until restore); returns the snapshot current before. */
    public static EditorHost enter(EditorHost host) {
        // Clearing the reader is what turns observation off; the value returned is
        // SnapshotState.current(), read after the clear.
        StateTracking.setReader(null);
        return SnapshotState.current();
    }

    /** enter under another name. */
    public static EditorHost makeCurrent(EditorHost host) {
        return enter(host);
    }

    /** Records reads again for the observer in effect before enter (a getDisposable() value). */
    public static void restore(EditorHost host, EditorHost previous, Object observer) {
        // ReadObservers.readerOf turns the adapter back into the reader it wraps, so that same
        // observer records reads again.
        StateTracking.setReader(ReadObservers.readerOf(observer));
    }

    /** enter under another name (TextEditAction). */
    public static EditorHost indexOf(EditorHost host) {
        return enter(host);
    }

    /** restore under another name (TextEditAction). */
    public static void replaceHost(EditorHost host, EditorHost previous, Object observer) {
        restore(host, previous, observer);
    }

    /** restore under another name (observer: a getCallback() value). */
    public static void restoreCurrent(EditorHost host, EditorHost previous, Object observer) {
        restore(host, previous, observer);
    }

    /** UpdateHelper.startDownload under the update prompt's name (added by media). */
    public static UpdateDownload startDownload(android.content.Context context, UpdateInfo info, kotlin.jvm.functions.Function1 callback) {
        return UpdateHelper.startDownload(context, info, callback);
    }

    /** UpdateHelper.installApk under the update prompt's name (added by media). */
    public static void install(android.content.Context context, String path) {
        UpdateHelper.installApk(context, path);
    }

    /** UpdateHelper.ensureInstallAllowed under the update prompt's name (ContextTask). (app) */
    public static boolean ensureAvailable(android.content.Context context) {
        return UpdateHelper.ensureInstallAllowed(context);
    }

    /** The Java class of a class reference. (grab2) */
    public static Class javaClass(ClassReference classRef) {
        return classRef.jClass;
    }

    /** The saved-state registry of the current composition (one per composition, remembered at its root). (grab2) */
    public static StateRegistry currentStateRegistry(Object composer) {
        Composer c = (Composer) composer;
        // The replace group keeps the remembered slot at a stable position; start and end must
        // stay paired.
        c.startReplaceGroup(-1040713233);
        Object remembered = c.rememberedValue();
        // The first run finds ComposerEmpty.EMPTY and stores a new registry; later runs at the
        // same position get that stored instance back, so one registry lives as long as this slot.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new StateRegistry();
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        return (StateRegistry) remembered;
    }

    /**
     * Shows content (a (scope, composer, changed) lambda) in a Column, as a sheet or menu body is
     * shown; restartable: its scope re-runs it through SwitchCallback kind 8.
     */
    public static void show(ScreenContent content, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(-1407352581);
        int dirty = changed;
        // When the bits of mask 6 are both clear the caller has not said whether content changed,
        // so the composer compares it: changed 0 gives dirty 4 if content differs and 2 if it is
        // the same.
        if ((changed & 6) == 0) {
            dirty |= c.changed(content) ? 4 : 2;
        }
        // The first argument is changed's low bit; the second is false for dirty 2 and true for
        // dirty 4, since only the low two bits are compared with 2.
        if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiLayouts.column(ModifierCompanion.INSTANCE, ArrangementSpec.Top, AlignmentValues.Start, content, c);
        } else {
            c.skipToGroupEnd();
        }
        // A null scope gets no re-run block; otherwise the scope will call SwitchCallback kind 8
        // with the same content.
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwitchCallback(8, content);
        }
    }

    /**
     * A remembered child lifecycle owner under the current LocalLifecycleOwner whose state goes no
     * higher than maxState (lifecycle-runtime-compose's rememberLifecycleOwner) (scr).
     */
    public static EntryLifecycleOwner rememberLifecycle(Object maxState, Object composer) {
        return EntryLifecycleOwner.remember(maxState, composer);
    }
}
