/*
 * Builds a side drawer inside a composition. c remembers one e41 per call site, starting Closed. a
 * draws the page content in a top-start box and, only while that e41 reports open, a 300-wide,
 * full-height sheet above it. The sheet's semantics mark it as a popup whose dismiss action snaps
 * the same e41 back to Closed, so the state passed to a both decides when the sheet shows and ends
 * it. Every group opened on the composer is closed in reverse order before a returns.
 */
package unnamed;

/**
 * Short-named grab-bag (add members by insertion). Screens: the modal navigation drawer (a) and
 * its remembered state (c).
 */
public final class ca3 {
    private ca3() {
    }

    /** rememberDrawerState(Closed). */
    public static e41 c(Object composer) {
        Composer c = UiNodes.composer(composer);
        Object remembered = c.rememberedValue();
        // Anything other than an e41 in the remembered slot, as on a first composition, is
        // replaced by a new Closed state; later calls return that same stored object.
        if (!(remembered instanceof e41)) {
            remembered = new e41(f41.Closed);
            c.updateRememberedValue(remembered);
        }
        return (e41) remembered;
    }

    /**
     * ModalNavigationDrawer(drawerContent, modifier, drawerState, gesturesEnabled, scrimColor,
     * content): the page content fills the box; while the drawer is open its sheet (the drawer
     * content in a column, 300 dp wide) lies over it with a dismiss action that closes it.
     * Both contents are (composer, changed) functions.
     */
    public static void a(Object drawerContent, UiModifier modifier, e41 drawerState, boolean gesturesEnabled, long scrimColor,
            Object content, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x1a7e50);
        // The box fills the whole size only when no modifier is passed; a given modifier is used
        // as it is, with no fillMaxSize added.
        UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.TopStart, false),
                modifier != null ? modifier : UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f));
        if (content != null) {
            FnCalls.call(content, c, 0);
        }
        // A null drawerState counts as closed, so only the page content is drawn.
        boolean open = drawerState != null && drawerState.isOpen();
        // Separate group keys for open and closed let the composer tell the two shapes of this
        // subtree apart when the state flips.
        c.startReplaceGroup(open ? 0x1a7e51 : 0x1a7e52);
        if (open) {
            uc0 scheme = (uc0) c.consume(ThemeLocals.colorScheme);
            // zIndex 5 keeps the sheet above the content drawn earlier in the same box, and width
            // 300 at full height makes it a side panel.
            UiModifier sheet = UiModifiers.semantics(UiModifiers.zIndex(UiModifiers.fillMaxHeight(UiModifiers.width(ModifierCompanion.INSTANCE,
                    300f), 1f), 5f), false, (kotlin.jvm.functions.Function1<SemanticsConfiguration, kotlin.Unit>) s -> {
                        s.set(SemanticsKeys.IS_POPUP, Boolean.TRUE);
                        s.set(SemanticsKeys.DISMISS, new SemanticsAction(null, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                            // Dismissing snaps straight to Closed with no animation; the next read
                            // of isOpen is false and the sheet is no longer drawn.
                            drawerState.snapTo(f41.Closed);
                            return kotlin.Unit.INSTANCE;
                        }));
                        return kotlin.Unit.INSTANCE;
                    });
            // The background uses the scheme's H colour and a shape whose second and third corners
            // only are rounded by 16.
            sheet = UiModifiers.background(sheet, scheme.H, Shapes.rounded(0f, 16f, 16f, 0f));
            UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start), sheet);
            if (drawerContent != null) {
                FnCalls.call(drawerContent, c, 0);
            }
            UiNodes.end(c);
        }
        // Closes the open/closed group first, then the box, then the outer group: the reverse of
        // the order they were opened in.
        c.endReplaceGroup();
        UiNodes.end(c);
        c.endReplaceGroup();
    }
}
