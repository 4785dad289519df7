/*
 * Holds seven values fixed at construction; m, called with a composer and an Integer, passes them
 * all to Renderer.render, setting bit 0 of flags before s52.J wraps it, and returns ul5.a.
 */
package unnamed;

public final class ContentLambda implements pm1
{
    public final long duration;
    public final int flags;
    public final int tag;
    public final int extraFlags;
    public final j53 modifier;
    public final u01 style;
    public final String label;
    
    public ContentLambda(final int tag, final String label, final j53 modifier, final u01 style, final long duration, final int flags, final int extraFlags) {
        this.tag = tag;
        this.label = label;
        this.modifier = modifier;
        this.style = style;
        this.duration = duration;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    
    @Override
    public final Object m(final Object o, final Object o2) {
        // o2 must be a non-null Integer, because the cast and getClass throw otherwise; its value
        // is not used.
        final nn1 composer = (nn1)o;
        ((Integer)o2).getClass();
        Renderer.render(this.tag, this.label, this.modifier, this.style, this.duration, composer, s52.J(this.flags | 0x1), this.extraFlags);
        return ul5.a;
    }
}
