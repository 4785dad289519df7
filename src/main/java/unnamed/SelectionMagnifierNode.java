/*
 * After each content draw, reads the centre. It dismisses the magnifier when the centre is
 * unspecified; otherwise it shows an android Magnifier there, offset by the node's root position.
 * It reports the magnifier's size in dp only when that size changes. Detaching dismisses the
 * magnifier and forgets both it and the last reported size.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.Magnifier;

/** The node of a {@link SelectionMagnifier}: keeps an android Magnifier on the host view in step with the centre. */
public final class SelectionMagnifierNode extends ModifierNode implements DrawModifier {
    public SelectionMagnifier element;
    private Magnifier magnifier;
    /**
     * The last size passed to onSizeChanged. -1 marks that nothing has been reported yet.
     */
    private long reportedSize = -1L;

    public SelectionMagnifierNode(SelectionMagnifier element) {
        this.element = element;
    }

    @Override
    public void draw(DrawScope scope) {
        ((ContentDrawScope) scope).drawContent();
        // The content is drawn first, so the magnifier is updated once per draw.
        update();
    }

    private void update() {
        Object value = FnCalls.call(element.center);
        // Accepts either a boxed Offset or a boxed Long. Any other value counts as unspecified and
        // dismisses the magnifier.
        long center = value instanceof Offset ? ((Offset) value).packedValue
                : value instanceof Long ? (Long) value : OffsetValues.Unspecified;
        if (!OffsetValues.isSpecified(center)) {
            dismiss();
            return;
        }
        // android.widget.Magnifier exists only from API 28, so older devices never create one.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        LayoutTreeNode layoutNode = CoroutineUtils.requireOwner(this);
        View view = layoutNode.owner != null ? layoutNode.owner.hostView : null;
        if (view == null) {
            return;
        }
        // Created lazily, once per attachment, on the owner's host view.
        if (magnifier == null) {
            magnifier = new Magnifier(view);
        }
        // The host view is the root: root coordinates are the view's own.
        long origin = layoutNode.positionInRoot();
        magnifier.show(IntOffsets.x(origin) + OffsetValues.x(center), IntOffsets.y(origin) + OffsetValues.y(center));
        float density = view.getResources().getDisplayMetrics().density;
        // Width goes in the high 32 bits and height in the low, both as float bits in dp. The mask
        // stops a sign-extended height from overwriting the width bits.
        long size = ((long) Float.floatToRawIntBits(magnifier.getWidth() / density) << 32)
                | (Float.floatToRawIntBits(magnifier.getHeight() / density) & 0xffffffffL);
        // onSizeChanged hears only about changes, not every draw.
        if (size != reportedSize) {
            reportedSize = size;
            FnCalls.call(element.onSizeChanged, size);
        }
    }

    private void dismiss() {
        if (magnifier != null) {
            magnifier.dismiss();
        }
    }

    @Override
    public void onDetach() {
        // Dismissing before clearing prevents the view from keeping a magnifier that nothing can
        // dismiss any more.
        dismiss();
        magnifier = null;
        // Resetting means a reattached node compares against "nothing reported" again.
        reportedSize = -1L;
        super.onDetach();
    }
}
