/*
 * Unrelated stateless forwarders for descriptor hashing, text units, font tables and tracing. It
 * also holds one composable, rememberSaveable, which keeps a value in the composition.
 */
package unnamed;

/**
 * Static helpers of several areas. For descriptors: combine is the hash of a descriptor with its
 * type parameters (kotlinx hashCodeImpl).
 */
public final class Flows {

    private Flows() {
    }

    public static int combine(TreeNode2 descriptor, TreeNode2[] typeParameters) {
        return DescriptorFormat.hash(descriptor, typeParameters);
    }


    /** value.sp: a packed TextUnit in sp (compose-ui). */
    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    /** value.sp (screens). */
    public static long toSp(int value) {
        return TextUnit.sp(value);
    }

    /**
     * rememberSaveable(inputs, saver, init): init's value remembered while the inputs stay equal
     * (this composition keeps it; there is no saved-instance-state round trip here). (grab2)
     */
    public static Object rememberSaveable(Object[] inputs, Object saver, Provider init, Object composer, int changed) {
        Composer c = (Composer) composer;
        // The replace group brackets the read and the write of the remembered slot, so both use
        // the same slot on every recomposition.
        c.startReplaceGroup(-202053668);
        boolean invalid = false;
        for (Object input : inputs) {
            // Every input is checked, because |= does not short-circuit, so the composer records
            // each one even after a change has been found.
            invalid |= c.changed(input);
        }
        Object remembered = c.rememberedValue();
        // init runs on first composition (slot EMPTY) or when any input changed; e.g. inputs [a]
        // followed by [b] run init again.
        if (invalid || remembered == ComposerEmpty.EMPTY) {
            remembered = init.invoke();
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        return remembered;
    }


    /** A packed TextUnit of value in the given unit type (TextUnit.TYPE_SP / TYPE_EM; compose-ui). */
    public static long textUnitOf(float value, long unitType) {
        return TextUnit.pack(unitType, value);
    }

    /** The table directory and unitsPerEm of an sfnt font (see FontTables.parse). (md) */
    public static FontTables parseFontTables(SfntBuffer buffer) {
        return FontTables.parse(buffer);
    }

    /** Starts a trace section (android.os.Trace.beginSection); the caller ends it (net2). */
    public static void beginTrace(String sectionName) {
        // Each beginSection must be matched by Trace.endSection on the same thread.
        android.os.Trace.beginSection(sectionName);
    }
}
