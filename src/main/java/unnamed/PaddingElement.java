/*
 * A modifier element for padding in one of two forms: four dp values, or a PaddingValues object
 * that PaddingNode reads when measuring. In the values form the four fields are zero and rtlAware
 * is true. update gives the existing node the new element instead of building a new one.
 */
package unnamed;

/**
 * Space around the content in dp (Compose's PaddingElement / PaddingValuesElement). With
 * {@code rtlAware} start and end swap in right-to-left layouts. {@code values}, when set, gives the
 * padding instead (a PaddingValues of any name).
 */
public final class PaddingElement extends ModifierNodeElement {
    public final float start, top, end, bottom;
    public final boolean rtlAware;
    public final Object values;

    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        // Negative values are rejected and NaN passes. So -1 throws and 0 or NaN is accepted.
        if ((start < 0f && !Float.isNaN(start)) || (top < 0f && !Float.isNaN(top)) || (end < 0f && !Float.isNaN(end))
                || (bottom < 0f && !Float.isNaN(bottom))) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
        this.values = null;
    }

    public PaddingElement(Object paddingValues) {
        this.start = 0f;
        this.top = 0f;
        this.end = 0f;
        this.bottom = 0f;
        // The values form skips the non-negative check. Its direction handling comes from the
        // PaddingValues' own left and right.
        this.rtlAware = true;
        this.values = paddingValues;
    }

    @Override
    public ModifierNode create() {
        return new PaddingNode(this);
    }

    /**
     * Replacing the element is enough, because measure reads everything from element on each pass.
     */
    @Override
    public void update(ModifierNode node) {
        ((PaddingNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingElement)) {
            return false;
        }
        PaddingElement e = (PaddingElement) other;
        // All five fields are compared, plus values through Objects.equals.
        return start == e.start && top == e.top && end == e.end && bottom == e.bottom && rtlAware == e.rtlAware
                && java.util.Objects.equals(values, e.values);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(start, top, end, bottom, rtlAware, values);
    }

    @Override
    public String toString() {
        return values != null ? "padding(" + values + ")" : "padding(start=" + start + ", top=" + top + ", end=" + end
                + ", bottom=" + bottom + ")";
    }
}
