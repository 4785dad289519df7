/*
 * Runs one of two resets when its flag says inactive: kind 1, built from a CacheHolder, clears
 * that holder's cache, and kind 0, built from a CleanupTarget, calls cleanup. m passes its
 * arguments to q, which builds a fresh instance, and then calls s on that instance with ul5.a.
 */
package unnamed;

public final class ResetLambda extends n35 implements pm1
{
    public boolean active;
    public final int kind;
    public final Object cache;
    
    public ResetLambda(final boolean active, final CacheHolder cache, final il0 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.active = active;
        this.cache = cache;
    }
    
    @Override
    public final Object m(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                ((ResetLambda)this.q((il0)o2, (xm0)o)).s(ul5.a);
                return ul5.a;
            }
            // For kind 0 the first argument is unboxed as a boolean, so a null throws
            // NullPointerException.
            case 0: {
                ((ResetLambda)this.q((il0)o2, ((boolean)o))).s(ul5.a);
                return ul5.a;
            }
        }
    }
    
    @Override
    public final il0 q(final il0 continuation, final Object o) {
        // Kind 1 copies its own active flag, while kind 0 takes it from o, so for kind 0 the flag
        // s tests is the one passed to m.
        if (this.kind != 0) {
            return new ResetLambda(this.active, (CacheHolder)this.cache, continuation);
        }
        final ResetLambda lambda = new ResetLambda((CleanupTarget)this.cache, continuation);
        lambda.active = (Boolean)o;
        return lambda;
    }
    
    @Override
    public final Object s(final Object o) {
        switch (this.kind) {
            default: {
                q32.D(o);
                if (!this.active) {
                    ((CacheHolder)this.cache).cache.clear();
                    return ul5.a;
                }
                return ul5.a;
            }
            case 0: {
                q32.D(o);
                if (!this.active) {
                    ((CleanupTarget)this.cache).cleanup();
                }
                return ul5.a;
            }
        }
    }
    
    public ResetLambda(final CleanupTarget cache, final il0 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.cache = cache;
    }
}
