package unnamed;

/** One zoom limit (the zoom library's ZoomLimit): a zoom factor and what over-zooming past it does. */
public final class ZoomFactor {
    public final float factor;
    public final ZoomEffect effect;

    public ZoomFactor(float factor, ZoomEffect effect) {
        this.factor = factor;
        this.effect = effect;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZoomFactor && Float.compare(factor, ((ZoomFactor) obj).factor) == 0
                && effect == ((ZoomFactor) obj).effect;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(factor) * 31 + effect.hashCode();
    }

    @Override
    public String toString() {
        return "ZoomLimit(factor=" + factor + ", overzoomEffect=" + effect + ")";
    }
}
