/*
 * Collects the fixed strings under which semantics properties and actions are stored and read.
 * They serve as map keys, so changing a value means entries written under the old string are no
 * longer found.
 */
package unnamed;

/**
 * Names of semantics properties (Compose's SemanticsProperties and SemanticsActions). Text-like
 * properties hold lists of strings; actions hold a {@link SemanticsAction}.
 */
public final class SemanticsKeys {
    public static final String CONTENT_DESCRIPTION = "ContentDescription";
    public static final String STATE_DESCRIPTION = "StateDescription";
    public static final String TEXT = "Text";
    public static final String EDITABLE_TEXT = "EditableText";
    public static final String ROLE = "Role";
    public static final String DISABLED = "Disabled";
    public static final String SELECTED = "Selected";
    public static final String TOGGLEABLE_STATE = "ToggleableState";
    public static final String HEADING = "Heading";
    public static final String TEST_TAG = "TestTag";
    public static final String PASSWORD = "Password";
    public static final String FOCUSED = "Focused";
    /**
     * The same string that SemanticsProps.hidden wraps, so a SemanticsKey built there finds the
     * entry stored under this name.
     */
    public static final String INVISIBLE_TO_USER = "InvisibleToUser";
    public static final String IS_DIALOG = "IsDialog";
    public static final String IS_POPUP = "IsPopup";
    public static final String PANE_TITLE = "PaneTitle";
    public static final String LIVE_REGION = "LiveRegion";
    /**
     * The stored string is ProgressBarRangeInfo, not the constant's name; lookups must use this
     * value.
     */
    public static final String PROGRESS_RANGE = "ProgressBarRangeInfo";
    public static final String ON_CLICK = "OnClick";
    public static final String ON_LONG_CLICK = "OnLongClick";
    public static final String SET_TEXT = "SetText";
    public static final String DISMISS = "Dismiss";
    public static final String EXPAND = "Expand";
    public static final String COLLAPSE = "Collapse";
    public static final String SCROLL_BY = "ScrollBy";
    public static final String REQUEST_FOCUS = "RequestFocus";

    private SemanticsKeys() {
    }
}
