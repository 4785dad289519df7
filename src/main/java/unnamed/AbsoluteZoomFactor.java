/*
 * Holds a user zoom float and a long base zoom, and combines them into the effective zoom through
 * ZoomUnits.applyZoom. Equality checks baseZoom with ZoomUnits.sameValue and userZoom with
 * Float.compare, so two NaN user zooms count as equal while 0.0f and -0.0f differ.
 */
package unnamed;

public final class AbsoluteZoomFactor {
    public final long baseZoom;
    public final float userZoom;

    public AbsoluteZoomFactor(float userZoom, long baseZoom) {
        super();
        this.baseZoom = baseZoom;
        this.userZoom = userZoom;
    }

    public final long getZoom() {
        return ZoomUnits.applyZoom(this.userZoom, this.baseZoom);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof AbsoluteZoomFactor) || !ZoomUnits.sameValue(this.baseZoom, ((AbsoluteZoomFactor)object).baseZoom) || Float.compare(this.userZoom, ((AbsoluteZoomFactor)object).userZoom) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int marker = ZoomUnits.MARKER;
        // Mixes both fields with multiplier 31, adding the float hash to 31 times the long hash.
        return Float.hashCode(this.userZoom) + Long.hashCode(this.baseZoom) * 0x1F;
    }

    @Override
    public String toString() {
        // Produces text of the form AbsoluteZoomFactor(baseZoom=BaseZoomFactor(value=...),
        // userZoom=UserZoomFactor(value=...)).
        return MapUtils.joinParts("AbsoluteZoomFactor(baseZoom=", FormatTemplates.wrap("BaseZoomFactor(value=", ZoomUnits.describeZoom(this.baseZoom), ")"), ", userZoom=", "UserZoomFactor(value=" + this.userZoom + ")", ")");
    }
}
