/*
 * Gathers static helpers for unsigned parsing, remembering values in composition, text units and
 * frame clocks.
 */
package unnamed;

/**
 * Static helpers of several areas; I parses a whole string as an unsigned 64-bit number, or null
 * (kotlin toULongOrNull).
 */
public final class r12 {

    private r12() {
    }

    public static al5 I(String text) {
        // Empty text, any leading minus and a lone plus return null without parsing; all other
        // text goes to Long.parseUnsignedLong.
        if (text.isEmpty() || text.charAt(0) == '-' || (text.charAt(0) == '+' && text.length() == 1)) {
            return null;
        }
        try {
            // Values above Long.MAX_VALUE are stored as their two's-complement long, so
            // "18446744073709551615" becomes -1 inside al5.
            return new al5(Long.parseUnsignedLong(text));
        } catch (NumberFormatException e) {
            // Non-digits and values over 2^64 - 1 throw NumberFormatException here, and the method
            // returns null.
            return null;
        }
    }

    /**
     * rememberSaveable(inputs, init): init's value, remembered while the inputs stay equal (kept
     * for the composition's lifetime; there is no saved-instance-state round trip here). (grab2)
     */
    public static Object B(Object[] inputs, am1 init, nn1 composer) {
        Composer c = (Composer) composer;
        // The group key here must pair with endReplaceGroup below, so the remembered slot sits at
        // the same place on every composition.
        c.startReplaceGroup(441892779);
        boolean changed = false;
        for (Object input : inputs) {
            // The |= does not skip calls, so every input goes through changed, and each one is
            // compared even after an earlier input already changed.
            changed |= c.changed(input);
        }
        Object remembered = c.rememberedValue();
        // init runs on first composition, when the slot still holds ComposerEmpty.EMPTY, and again
        // whenever any input differs from the last one.
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = init.a();
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        return remembered;
    }

    /** A TextUnit of {@code value} in the unit {@code type} (TextUnitType bits, e.g. 4294967296 = sp). (uh2) */
    public static long y(float value, long type) {
        return TextUnit.pack(type, value);
    }

    /** Compose's checkArithmetic: a TextUnit must be specified to compute with. (uh2) */
    public static void i(long unit) {
        if (!TextUnit.isSpecified(unit)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** {@code value}.sp: a TextUnit in sp. (uh1) */
    public static long r(int value) {
        return TextUnit.sp(value);
    }

    /** The frame clock of a coroutine context (Compose's coroutineContext.monotonicFrameClock). */
    public static FrameWaiter p(kotlin.coroutines.CoroutineContext context) {
        // A new FrameWaiter is built on every call from the given context.
        return new FrameWaiter(context);
    }
}
