/*
 * Runs one of two kinds of composable content, chosen by kind. Kinds 10 and 11 use the scope
 * argument as a selected index, take that entry's children from a PanelGroup or TabGroup, and hand
 * them to renderer. Other kinds build a quick-word sheet from a QuickWordViewModel, a remembered
 * edit-mode flag and three callbacks that write into the chat view model. Each constructor fills
 * only the fields that its kinds read and leaves the others null.
 */
package unnamed;

import java.util.List;

/**
 * Kind 2: the chat page's popup content (a column's content): the quick-word sheet (ScreenContent2
 * variant 2); the popup closes with its dismiss action or the sheet's close button.
 * Kinds 10 (a PanelGroup) and 11 (a TabGroup): the content of UtilityHelpers' tabbed panel, called
 * with the selected index: the renderer draws the child blocks of that group or tab. (uh3)
 */
public final class dn implements qm1 {
    public final int kind;
    public final ChatViewModel vm;

    /** contentState (the view model's popup items, which nothing fills) is not shown: the sheet lists the quick words. */
    public dn(int kind, ChatViewModel vm, h83 contentState) {
        this.kind = kind;
        this.vm = vm;
        // group and renderer are null here, so this constructor is for kinds other than 10 and 11,
        // which read them.
        this.group = null;
        this.renderer = null;
    }

    /** The group (PanelGroup or TabGroup) whose selected entry's blocks renderer draws. (uh3) */
    public final Object group;
    /** Draws a list of blocks: (blocks, composer, changed). (uh3) */
    public final qm1 renderer;

    public dn(int kind, Object group, qm1 renderer) {
        this.kind = kind;
        // vm is null here, so this constructor pairs with kinds 10 and 11; the sheet branch reads
        // vm inside its callbacks.
        this.vm = null;
        this.group = group;
        this.renderer = renderer;
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // The panel branch is checked before the composer's skip test and passes 0 as changed, so
        // it runs whatever changed holds.
        if (kind == 10 || kind == 11) {
            // scope is the selected index; an index past the entries draws nothing.
            int index = (Integer) scope;
            java.util.List<?> children = null;
            if (kind == 10) {
                java.util.List<ColumnEntry> items = ((PanelGroup) group).getItems();
                // Example: index 2 with two items fails the bounds test, children stays null and
                // nothing is drawn; a negative index ends the same way.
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
        // The first commit's quick-word sheet (ScreenContent2 variant 2) over the user's quick words
        // (QuickWordViewModel, loaded when the sheet opens): a tap puts the word into the input and
        // closes the sheet; in edit mode, or with "add", the word's editor opens (QuickWordArgs).
        Composer c = (Composer) composer;
        wq5 owner = OwnerLookup.current(c);
        // The extras start from the owner's e() when the owner is a br1, otherwise from nn0.b, and
        // they add a QuickWordModelInit with QuickWordArgs(null).
        on0 extras = ComposeOps.extrasWith(owner instanceof br1 ? ((br1) owner).e() : nn0.b, new QuickWordModelInit(22, new QuickWordArgs(null)));
        QuickWordViewModel words = (QuickWordViewModel) ModelProvider.obtain(c84.a(QuickWordViewModel.class), owner,
                UiFunctions.modelFactory(owner, c), extras, c);
        Object editMode = c.rememberedValue();
        // loadWords runs only while the remembered slot holds no SnapshotMutableState, so it is
        // tied to creating the edit-mode flag (starting false) rather than to every recomposition.
        if (!(editMode instanceof SnapshotMutableState)) {
            words.loadWords();
            editMode = StateFactory.mutableStateOf(false);
            c.updateRememberedValue(editMode);
        }
        Disposable onUse = new Disposable() {
            @Override
            public Object invoke(Object item) {
                // Choosing a word replaces the input text with the word's content, places the
                // cursor at the end, and closes the menu by setting menuExpanded to false.
                vm.input.setTextAndPlaceCursorAtEnd(((QuickWord) item).content);
                vm.menuExpanded.setValue(false);
                return kotlin.Unit.INSTANCE;
            }
        };
        Disposable onEdit = new Disposable() {
            @Override
            public Object invoke(Object item) {
                // Editing navigates with the word itself and leaves menuExpanded unchanged.
                Navigator.open(new QuickWordArgs((QuickWord) item));
                return kotlin.Unit.INSTANCE;
            }
        };
        Provider onClose = new Provider() {
            @Override
            public Object invoke() {
                vm.menuExpanded.setValue(false);
                return kotlin.Unit.INSTANCE;
            }
        };
        // The word list comes from words.words through RestScreens.state, and the sheet gets the
        // caller's scope with changed 0.
        new ScreenContent2((List) RestScreens.state(words.words, c), onUse, onEdit, onClose, (MutableValue) editMode).invoke(scope, c, 0);
        return kotlin.Unit.INSTANCE;
    }
}
