package unnamed;

/**
 * The composer under its short name: the members here are the short-named forms of the
 * composer's operations (the object is {@link Composer}). S mirrors inserting and T the compound
 * key hash: read them, never write them.
 */
public abstract class nn1 extends GroupComposer {
    /** Same as inserting. */
    public boolean S;
    /** Same as compoundKeyHash. */
    public long T;

    /** startRestartGroup. */
    public abstract nn1 e0(int key);

    /** endRestartGroup. */
    public abstract RestartScope u();

    /** startReplaceGroup. */
    public abstract void c0(int key);

    /** startReplaceableGroup. */
    public abstract void d0(int key);

    /** end: closes the current group (isNode closes a node group). */
    public abstract void q(boolean isNode);

    /** shouldExecute. */
    public abstract boolean T(int flags, boolean parametersChanged);

    /** skipToGroupEnd. */
    public abstract void W();

    /** skipping. */
    public abstract boolean D();

    /** startDefaults. */
    public abstract void Y();

    /** endDefaults. */
    public abstract void r();

    /** defaultsInvalid. */
    public abstract boolean B();

    /** rememberedValue. */
    public abstract Object O();

    /** updateRememberedValue. */
    public abstract void m0(Object value);

    /** changed(float). */
    public abstract boolean c(float value);

    /** changed(int). */
    public abstract boolean d(int value);

    /** changed(long). */
    public abstract boolean e(long value);

    /** changed(Object). */
    public abstract boolean f(Object value);

    /** changed(boolean). */
    public abstract boolean g(boolean value);

    /** changedInstance. */
    public abstract boolean h(Object value);

    /** consume(CompositionLocal). */
    public abstract Object j(Object local);

    /** currentCompositionLocalMap. */
    public abstract CompositionLocalMap l();

    /** startReusableNode. */
    public abstract void g0();

    /** createNode(factory). */
    public abstract void k(Object factory);

    /** useNode. */
    public abstract void p0();
}
