/*
 * Holds one row of child items. The constructor derives the largest child size and a total clamped
 * at zero, and layoutChildren places each child at a slot found by summing the spans of earlier
 * children.
 */
package unnamed;

import java.util.List;

public final class SpanLayout {
    public final int index;
    public final SpanItem[] children;
    public final MultiHolder sizes;
    public final List weights;
    public final int offset;
    public final int maxValue;
    public final int total;

    public SpanLayout(int index, SpanItem[] children, MultiHolder sizes, List weights, int offset) {
        this.index = index;
        this.children = children;
        this.sizes = sizes;
        this.weights = weights;
        this.offset = offset;
        int length = children.length;
        int i3 = 0;
        for (int i4 = 0; i4 < length; i4++) {
            i3 = Math.max(i3, children[i4].size);
        }
        this.maxValue = i3;
        int i5 = i3 + this.offset;
        // Example: largest size 5 with offset -8 gives -3, clamped to a total of 0.
        this.total = i5 < 0 ? 0 : i5;
    }

    public final SpanItem[] layoutChildren(int i, int i2, int i3) {
        SpanItem[] items = this.children;
        int i5 = 0;
        int i6 = 0;
        for (SpanItem item : items) {
            int span = (int) ((ItemSpan) this.weights.get(i6)).packedValue;
            int[] iArr = (int[]) this.sizes.secondary;
            item.place(i, iArr[i5], i2, i3, this.index, i5);
            // Advancing by span makes the next child read the slot right after the cells this one
            // covers; spans 2 then 1 read slots 0 and 2.
            i5 += span;
            i6++;
        }
        return items;
    }
}
