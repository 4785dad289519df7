package unnamed;

import java.util.List;

/**
 * Kind 2: the chat page's popup content (a column's content): the view model's popup content (a
 * text, or a list of lines), each line one text; the popup closes with its dismiss action.
 * Kinds 10 (a PanelGroup) and 11 (a TabGroup): the content of UtilityHelpers' tabbed panel, called
 * with the selected index: the renderer draws the child blocks of that group or tab. (uh3)
 */
public final class dn implements qm1 {
    public final int kind;
    public final ChatViewModel vm;
    public final h83 contentState;

    public dn(int kind, ChatViewModel vm, h83 contentState) {
        this.kind = kind;
        this.vm = vm;
        this.contentState = contentState;
        this.group = null;
        this.renderer = null;
    }

    /** The group (PanelGroup or TabGroup) whose selected entry's blocks renderer draws. (uh3) */
    public final Object group;
    /** Draws a list of blocks: (blocks, composer, changed). (uh3) */
    public final qm1 renderer;

    public dn(int kind, Object group, qm1 renderer) {
        this.kind = kind;
        this.vm = null;
        this.contentState = null;
        this.group = group;
        this.renderer = renderer;
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        if (kind == 10 || kind == 11) {
            // scope is the selected index; an index past the entries draws nothing.
            int index = (Integer) scope;
            java.util.List<?> children = null;
            if (kind == 10) {
                java.util.List<ColumnEntry> items = ((PanelGroup) group).getItems();
                if (index >= 0 && index < items.size()) children = items.get(index).children;
            } else {
                java.util.List<TabEntry> items = ((TabGroup) group).getItems();
                if (index >= 0 && index < items.size()) children = items.get(index).children;
            }
            if (children != null) {
                renderer.c(children, composer, 0);
            }
            return kotlin.Unit.INSTANCE;
        }
        if (!composer.T(changed & 1, (changed & 0x11) != 16)) {
            composer.W();
            return kotlin.Unit.INSTANCE;
        }
        Object content = ((SnapshotMutableState) contentState).getValue();
        List<?> lines = content instanceof List ? (List<?>) content : content == null ? java.util.Collections.emptyList()
                : java.util.Collections.singletonList(content);
        for (int i = 0; i < lines.size(); i++) {
            ((Composer) composer).startReplaceGroup(0x1a7ee0 + i);
            AppText.simple(String.valueOf(lines.get(i)), UiModifiers.padding(ModifierCompanion.INSTANCE, 24f, 8f), null, TextRole.BODY_LARGE, 0L,
                    null, 0, null, composer);
            ((Composer) composer).endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
