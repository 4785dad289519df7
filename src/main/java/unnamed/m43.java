/*
 * Builds a compose view on the anchor's context, tags it with popupId, and sets its content to a
 * lambda that calls whatever j holds, so assigning j later changes what the popup shows. The
 * Android PopupWindow is created on the first show and reused after that. Each show or update
 * recomputes the top left from the anchor's window location, the root view's size and the view's
 * unconstrained measured size. Positions travel as longs, with x in the high 32 bits and y in the
 * low 32.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import java.util.UUID;

/**
 * A popup shown in its own window over the host view (Compose's PopupLayout): {@code i} is the
 * window's compose view, hanging under the caller's composition, whose content is the state
 * {@code j}; c() shows it, placed by the position provider against the anchor view; dismiss()
 * takes it down. A touch outside (when the properties allow) or the back key calls onDismiss.
 */
public final class m43 {
    /**
     * Not final, because update replaces it. The dismiss listener reads this field when it fires,
     * not the value it had when the popup was created.
     */
    public am1 onDismiss;
    public x43 positionProvider;
    public long offset;
    public final View anchor;
    public LayoutDirection layoutDirection;
    public final Density density;
    public final UUID popupId;
    public final kh properties;
    public final Object coroutineScope;
    public final Window i;
    private PopupWindow popup;

    /** The popup's compose view: content state j, k = whether it composes on attaching. */
    public static final class Window extends ComposeContainerView {
        /**
         * Starts null, so the content lambda draws nothing until a composable is assigned.
         */
        public final SnapshotMutableState j = new SnapshotMutableState(null);
        public boolean k;
        final m43 owner;

        Window(m43 owner) {
            super(owner.anchor.getContext());
            this.owner = owner;
        }

        /** Shows the popup window (composing its content when it attaches). */
        public void c() {
            owner.show();
        }
    }

    public m43(am1 onDismiss, x43 positionProvider, long offset, View anchor, uf2 layoutDirection, xv0 density, UUID popupId,
            kh properties, Object coroutineScope) {
        this.onDismiss = onDismiss;
        this.positionProvider = positionProvider;
        this.offset = offset;
        this.anchor = anchor;
        // The uf2 argument is cast here, so callers must pass a LayoutDirection.
        this.layoutDirection = (LayoutDirection) layoutDirection;
        this.density = density;
        this.popupId = popupId;
        this.properties = properties;
        this.coroutineScope = coroutineScope;
        this.i = new Window(this);
        i.setTag(popupId);
        // The state object is captured once, but its value is read on every run of the content, so
        // later writes to j reach the lambda.
        final SnapshotMutableState content = i.j;
        i.setContent(new pm1() {
            @Override
            public Object m(Object composer, Object changed) {
                Object current = content.getValue();
                // FnCalls.call receives the composer and 0 as the changed flags.
                if (current != null) {
                    FnCalls.call(current, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    void show() {
        if (popup == null) {
            // Built only once. WRAP_CONTENT in both directions lets the window take the view's
            // measured size.
            popup = new PopupWindow(i, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, properties == null || properties.focusable);
            popup.setOutsideTouchable(properties == null || properties.dismissOnClickOutside);
            // A null onDismiss at dismissal time is skipped.
            popup.setOnDismissListener(() -> {
                if (onDismiss != null) {
                    onDismiss.a();
                }
            });
        }
        // A showing popup is moved in place, with -1 for width and height to keep its size.
        // Otherwise it is shown over the root view with NO_GRAVITY, so x and y are window
        // coordinates.
        long position = position();
        if (popup.isShowing()) {
            // position >> 32 gives x and (int) position gives the low 32 bits as y. For example, x
            // 10 and y 20 pack to 0x0000000A00000014.
            popup.update((int) (position >> 32), (int) position, -1, -1);
        } else {
            popup.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, (int) (position >> 32), (int) position);
        }
    }

    /** The popup's top left in the window (packed IntOffset) from the position provider. */
    long position() {
        int[] location = new int[2];
        // Bounds are in window coordinates: an anchor at (40, 100) that is 200 by 50 gives left
        // 40, top 100, right 240, bottom 150.
        anchor.getLocationInWindow(location);
        ContainerSize anchorBounds = new ContainerSize(location[0], location[1], location[0] + anchor.getWidth(),
                location[1] + anchor.getHeight());
        View root = anchor.getRootView();
        long windowSize = IntSizes.pack(root.getWidth(), root.getHeight());
        // Measuring UNSPECIFIED in both directions gives the content's unconstrained size, which
        // is passed to the provider as popupSize.
        i.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        long popupSize = IntSizes.pack(i.getMeasuredWidth(), i.getMeasuredHeight());
        // Without a provider the popup sits at the anchor's top left plus offset. With the anchor
        // above and an offset of x 8, y 4, it goes to (48, 104).
        if (positionProvider == null) {
            return IntOffsets.pack(anchorBounds.left + (int) (offset >> 32), anchorBounds.top + (int) offset);
        }
        return positionProvider.calculatePosition(anchorBounds, windowSize, layoutDirection, popupSize);
    }

    /** Takes new parameters (on recomposition) and moves the popup if it shows. */
    public void update(am1 onDismiss, x43 positionProvider, long offset, uf2 layoutDirection) {
        // Only these four fields change. anchor, density, properties and the PopupWindow's flags
        // stay as they were first set.
        this.onDismiss = onDismiss;
        this.positionProvider = positionProvider;
        this.offset = offset;
        this.layoutDirection = (LayoutDirection) layoutDirection;
        // Before the first show nothing moves; the new values apply on the next show.
        if (popup != null && popup.isShowing()) {
            long position = position();
            popup.update((int) (position >> 32), (int) position, -1, -1);
        }
    }

    /** Takes the popup down for good (its composition ends when the view detaches). */
    public void dismiss() {
        // Does nothing if the popup was never shown.
        if (popup != null) {
            // Clearing the listener first means this call never invokes onDismiss. Only dismissals
            // started by PopupWindow itself, such as an outside touch, reach it.
            popup.setOnDismissListener(null);
            popup.dismiss();
        }
    }
}
