/*
 * Pushes semantics changes to the platform autofill service. For each queued PendingChange,
 * syncAutofillValues compares an earlier configuration, given as an argument, with the node's
 * current configuration on four properties: text, toggle state, autofill info and the presence of
 * one marker key. A property that appears or vanishes is reported through the renderer's
 * notifyVisibilityChanged. A value that changes is sent to AutofillManager.notifyValueChanged. A
 * change in the marker key's presence goes to the change's visibility tracker. The node's b value
 * is the virtual id used in every call.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillUpdater {
    public final xg2 semanticsOwner;
    public final z71 context;
    public final d32 layoutInfo;
    public final PendingChanges pendingChanges;

    public AutofillUpdater(xg2 semanticsNode, z71 context, f73 layoutInfo) {
        this.semanticsOwner = semanticsNode;
        this.context = context;
        this.layoutInfo = layoutInfo;
        // The queue starts with room for two entries.
        this.pendingChanges = new PendingChanges(2);
    }

    public final AutofillSession createSession() {
        // Each session starts with a new, empty lm4 and false as its flag.
        return new AutofillSession(this.context, false, this.semanticsOwner, new lm4());
    }

    /**
     * semanticsConfiguration is the earlier state and may be null, which counts as every property
     * being absent; semanticsNode supplies the current state.
     */
    public final void syncAutofillValues(xg2 semanticsNode, lm4 semanticsConfiguration) {
        String str;
        PendingChanges pendingChanges = this.pendingChanges;
        Object[] objArr = pendingChanges.elements;
        int i = pendingChanges.size;
        for (int i2 = 0; i2 < i; i2++) {
            PendingChange pendingChange = (PendingChange) objArr[i2];
            LayoutRenderer layoutRenderer = pendingChange.renderer;
            // The renderer's delegate is the AutofillManager that receives value updates.
            AutofillManager autofillManager = (AutofillManager) layoutRenderer.delegate;
            View view = pendingChange.view;
            lm4 configuration = semanticsNode.x();
            int i3 = semanticsNode.b;
            if (semanticsConfiguration != null) {
                zm4 semanticsPropertyKey = wm4.E;
                Object obj = semanticsConfiguration.a.g(semanticsPropertyKey);
                Layout2 layout2 = (Layout2) (obj == null ? null : obj);
                str = layout2 != null ? layout2.bodyText : null;
            } else {
                str = null;
            }
            Object obj2 = null;
            String str2;
            if (configuration != null) {
                Layout2 newLayout = (Layout2) configuration.a.g(wm4.E);
                str2 = newLayout != null ? newLayout.bodyText : null;
            } else {
                str2 = null;
            }
            // The texts are compared by reference, so two equal strings held in different objects
            // still count as a change.
            if (str != str2) {
                if (str == null) {
                    layoutRenderer.notifyVisibilityChanged(view, i3, true);
                } else if (str2 == null) {
                    layoutRenderer.notifyVisibilityChanged(view, i3, false);
                } else if (CoroutineUtils.areEqual((tb) NumberUtil.getValueOrNull(configuration, wm4.r), DiagramParser.PRIMARY_TOKEN)) {
                    autofillManager.notifyValueChanged(view, i3, AutofillValue.forText(str2));
                }
            }
            vf5 toggleableState = null;
            if (semanticsConfiguration != null) {
                zm4 semanticsPropertyKey2 = wm4.J;
                Object obj3 = semanticsConfiguration.a.g(semanticsPropertyKey2);
                toggleableState = (vf5) (obj3 == null ? null : obj3);
            }
            vf5 toggleableState2 = configuration != null ? (vf5) configuration.a.g(wm4.J) : null;
            if (toggleableState != toggleableState2) {
                if (toggleableState == null) {
                    layoutRenderer.notifyVisibilityChanged(view, i3, true);
                } else if (toggleableState2 == null) {
                    layoutRenderer.notifyVisibilityChanged(view, i3, false);
                } else if (CoroutineUtils.areEqual((tb) NumberUtil.getValueOrNull(configuration, wm4.r), DiagramParser.SECONDARY_TOKEN)) {
                    int i4 = toggleableState2.ordinal();
                    // Ordinal 0 maps to true and ordinal 1 to false; any other ordinal gives null,
                    // and then nothing is sent.
                    Boolean bool = i4 != 0 ? i4 != 1 ? null : Boolean.FALSE : Boolean.TRUE;
                    if (bool != null) {
                        autofillManager.notifyValueChanged(view, i3, AutofillValue.forToggle(bool.booleanValue()));
                    }
                }
            }
            if (semanticsConfiguration != null) {
                zm4 semanticsPropertyKey3 = wm4.s;
                Object obj4 = semanticsConfiguration.a.g(semanticsPropertyKey3);
                if (obj4 != null) {
                    obj2 = obj4;
                }
            }
            AutofillInfo obj5 = (AutofillInfo) obj2;
            AutofillInfo obj6 = configuration != null ? (AutofillInfo) configuration.a.g(wm4.s) : null;
            // AutofillInfo is compared with areEqual rather than by reference, and a changed value
            // is forwarded as is, without a content-type check.
            if (!CoroutineUtils.areEqual(obj5, obj6)) {
                if (obj5 == null) {
                    layoutRenderer.notifyVisibilityChanged(view, i3, true);
                } else if (obj6 == null) {
                    layoutRenderer.notifyVisibilityChanged(view, i3, false);
                } else {
                    autofillManager.notifyValueChanged(view, i3, obj6.autofillValue);
                }
            }
            boolean containsKey = semanticsConfiguration != null && semanticsConfiguration.a.b(wm4.q);
            boolean containsKey2 = configuration != null && configuration.a.b(wm4.q);
            // Only the presence of wm4.q matters here, not its value: gaining the key calls
            // onShown, losing it calls onHidden.
            if (containsKey != containsKey2) {
                VisibilityTracker visibilityTracker = pendingChange.visibilityTracker;
                if (containsKey2) {
                    visibilityTracker.onShown(i3);
                } else {
                    visibilityTracker.onHidden(i3);
                }
            }
        }
    }
}
