/*
 * Gathers unrelated static helpers. They cover kotlinx thread-context install and restore, a
 * contact update from a reply body, a next-token read for the math lexer, rounding and minimum
 * helpers, two modifier builders, a coloured-box composable and a suspending wait for a lifecycle
 * to reach RESUMED. The context pair must be called in order: the value updateContext returns is
 * all restoreContext needs to undo it. The lifecycle wait keeps its progress in a ResumableCall
 * frame, so the same method is entered again to finish after suspending.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Static helpers of many areas (coroutine thread context, ...). Members are added by whoever
 * needs one.
 */
public final class MathUtil {
    /** The empty serializer array (kotlinx EMPTY_SERIALIZER_ARRAY); serialization. */
    public static final Serializer[] EMPTY = new Serializer[0];

    private MathUtil() {
    }

    /**
     * Installs the thread-local elements of context on this thread (kotlinx updateThreadContext);
     * returns what restoreContext needs to put the old ones back.
     */
    public static Object updateContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /** Puts back the thread-local elements updateContext replaced. */
    public static void restoreContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    /** The contact after a successful switch (added by chat): the reply's ResultPayload applied to contact. */
    public static Contact toContact(ResponseBody body, Contact contact) {
        // Any payload other than a ResultPayload, including null, leaves the contact as given.
        Object data = body.data;
        if (!(data instanceof ResultPayload)) {
            return contact;
        }
        Contact switched = ((ResultPayload) data).applyTo(contact);
        String last = body.lastMessage;
        // A non-null lastMessage goes into a Contact.copy of the switched contact; a null one
        // returns the switched contact unchanged.
        return last != null ? Contact.copy(switched, null, last, null, null, null, null, null, null, 1019) : switched;
    }

    public static float minOf(float a, float b, float c, float d) {
        // The pairs are reduced first, so (3, 1, 4, 2) gives min(1, 2) = 1; a NaN argument makes
        // the result NaN, as Math.min does.
        return Math.min(Math.min(a, b), Math.min(c, d));
    }

    /** The next math token after spaces (consumed), or null at the end. */
    public static Token readToken(TokenStream tokens) {
        // Skipping first means a space token is never returned, and trailing spaces alone count as
        // the end.
        tokens.skipSpaces();
        return tokens.atEnd() ? null : tokens.advance();
    }

    /** {@code value} rounded to the nearest long, halves up (Kotlin's roundToLong); NaN throws (grab). */
    public static long roundToLong(double value) {
        // The check is needed because Math.round would silently turn NaN into 0; infinities are
        // not rejected and clamp to Long.MIN_VALUE or Long.MAX_VALUE.
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
        return Math.round(value);
    }

    /** {@code modifier} then an element that tells {@code onSize} (a 1-arg function) the measured size, packed IntSize (grab). */
    public static Modifier withLayoutNode(UiModifier modifier, Object onSize) {
        // The reporting element is appended after modifier, so it becomes the last link of the
        // returned chain.
        return modifier.then(new SizeReportElement(onSize));
    }

    /** The element as a modifier when enabled (defaults bit 2: enabled true), else the empty modifier (grab). */
    public static Modifier hoverModifier(UiModifier element, boolean enabled, int defaults) {
        // Bit 2 works as a default-argument flag: with defaults = 2 the passed enabled is ignored,
        // so even enabled = false returns the element.
        if ((defaults & 2) != 0) {
            enabled = true;
        }
        // When disabled, the bare empty modifier is returned, not the element.
        return enabled ? ModifierCompanion.INSTANCE.then(element) : ModifierCompanion.INSTANCE;
    }

    /**
     * A box filled with {@code color} (compose-ui): the composable PatchStepInvoker restarts. Bit 0
     * of {@code defaults} leaves the modifier empty.
     */
    public static void draw(UiModifier modifier, long color, Composer composer, int changed, int defaults) {
        // With bit 0 set, the passed modifier is ignored entirely, even when it is non-null.
        UiModifier m = (defaults & 1) != 0 ? ModifierCompanion.INSTANCE : modifier;
        composer.startRestartGroup(-1404551364);
        // The box draws the colour with a rectangle shape over the resolved modifier, inside the
        // restart group opened just above.
        UiLayouts.box(UiModifiers.background(m, color, Shapes.RECTANGLE), composer);
        // The group must be ended before its scope can be read; a null scope means nothing will
        // restart this call.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block receives the resolved modifier with the same colour, changed and
            // defaults; a UiModifier that is not a Modifier is replaced there by the empty
            // modifier.
            scope.updateBlock = new PatchStepInvoker(m instanceof Modifier ? (Modifier) m : ModifierCompanion.INSTANCE, color, changed, defaults);
        }
    }

    /**
     * Suspends until lifecycle is resumed (at least RESUMED; at once when it already is); a
     * lifecycle destroyed first cancels the wait (CancellationException). Resumes through its
     * ResumableCall frame: step is the lifecycle, state the observer waiting for ON_RESUME, removed
     * again however the wait ends (coro2).
     */
    public static Object resume(LifecycleRegistry lifecycle, kotlin.coroutines.Continuation continuation) {
        ResumableCall frame;
        // A frame whose label carries the sign bit is this method's own frame being re-entered, so
        // the bit is cleared and the frame reused; otherwise a fresh ResumableCall wraps the
        // caller's continuation.
        if (continuation instanceof ResumableCall && (((ResumableCall) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumableCall) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableCall(CoroutineContinuation.of(continuation));
        }
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        // Label 0 is the first entry and label 1 the re-entry after suspending; any other label
        // throws.
        switch (frame.label) {
            case 0: {
                // A failure carried in as the incoming result is rethrown before anything else
                // runs.
                Preconditions.throwOnFailure(result);
                zl2 current = lifecycle.getCurrentState();
                if (current.isAtLeast(zl2.RESUMED)) {
                    return kotlin.Unit.INSTANCE;
                }
                // Only DESTROYED cancels at once; any other state below RESUMED goes on to wait.
                if (current == zl2.DESTROYED) {
                    throw new java.util.concurrent.CancellationException("The lifecycle is destroyed");
                }
                kotlinx.coroutines.CancellableContinuationImpl waiter = new kotlinx.coroutines.CancellableContinuationImpl(
                        kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(frame), 1);
                // Cancellability is set up before the observer is registered, so it is in place
                // before any resume can arrive.
                waiter.initCancellability();
                LifecycleEventObserver observer = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(Object source, LifecycleEvent event) {
                        Object token = null;
                        // ON_RESUME completes the wait normally and ON_DESTROY fails it; every
                        // other event leaves it waiting.
                        if (event == LifecycleEvent.ON_RESUME) {
                            token = waiter.tryResume(kotlin.Unit.INSTANCE, null);
                        } else if (event == LifecycleEvent.ON_DESTROY) {
                            token = waiter.tryResumeWithException(new java.util.concurrent.CancellationException("The lifecycle is destroyed"));
                        }
                        // completeResume runs only when a tryResume call handed back a token, so a
                        // waiter that is already finished or cancelled is not completed again.
                        if (token != null) {
                            waiter.completeResume(token);
                        }
                    }
                };
                // Storing the lifecycle and observer in the frame lets the label 1 re-entry remove
                // the observer after the local variables are gone.
                frame.step = lifecycle;
                frame.state = observer;
                // The label is set before registering, so a later re-entry through this frame
                // takes the label 1 path.
                frame.label = 1;
                try {
                    lifecycle.addObserver(observer);
                    result = waiter.getResult();
                } catch (RuntimeException | Error failure) {
                    // If registration or getResult throws, the observer is removed here, because
                    // the common removal below is never reached.
                    lifecycle.removeObserver(observer);
                    throw failure;
                }
                // While the waiter is pending, COROUTINE_SUSPENDED goes back to the caller and the
                // observer stays registered until the frame is re-entered.
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // This is reached both when the wait finished without suspending and on re-entry; in
        // either case the observer is removed before the result is checked.
        frame.step.removeObserver(frame.state);
        Preconditions.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    /** The arrangement of a text field's character-counter row: at the end (added by scr). */
    public static final ArrangementSpec rowArrangement = ArrangementSpec.End;

    /** Row's default horizontal arrangement, Arrangement.Start (ClawScreenLambda's rows). (claw) */
    public static final ArrangementSpec arrangement = ArrangementSpec.Start;

    /** ThemedContentLambda 0's icon-button content: see {@link ContentStyles#primaryContent} (s5). */
    public static final ComposableFunction primaryContent = ContentStyles.primaryContent;
}
