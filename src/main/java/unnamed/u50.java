/*
 * Composable chat body run with the composer and its changed flags. Top to bottom it emits the
 * message list in a weighted box, the option panel only while panelState holds TRUE, and the input
 * bar. The bar holds a "+" toggle for the panel, then either the voice bar, when the view model's
 * mode is VoiceMode, or the text field with a voice button, and last the send button. The
 * constructor only stores its arguments; panelState, inputState and the view model's mode are the
 * state that clicks change.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Kind 0: the chat body (the column content of IdleState.chatContentLayout): the message list
 * (IdleState.messageList) taking the room left, the option panel while open (picking an image or a
 * file with the system picker: onPickImage / onPickFile get the Uri; or the quick-word sheet,
 * ChatActionLambda 7), and the input bar: the "+" button (opens or closes the option panel), the
 * text field bound to inputState with the first commit's hint (HintTextContent 1), or in voice mode
 * (vm.modeState VoiceMode) the hold-to-talk voice bar with "键盘" back to the field; the first
 * commit's 语音输入 button (ScreenContent 24; onInputAction starts voice input, and the microphone
 * is asked for) and the send button (hides the keyboard, then onSend; enabled when the input is
 * usable, nothing is being answered, and there is text or an attachment).
 */
public final class u50 implements qm1 {
    public final vg1 keyboardController;
    /**
     * Attachments waiting to be sent; a non-empty list lets send go ahead even with blank text,
     * and the message list also receives it.
     */
    public final List mediaList;
    /**
     * Bound to the text field and its hint, and read at composition to decide whether send is
     * enabled.
     */
    public final xa5 inputState;
    public final am1 onSend;
    public final lm1 onPickImage;
    public final lm1 onPickFile;
    public final am1 onInputAction;
    public final xm0 scope;
    public final yk2 listState;
    /**
     * A Boolean state shared by the "+" button, which flips it, and the panel's dismiss, which
     * sets FALSE; only Boolean.TRUE counts as open.
     */
    public final h83 panelState;
    public final List messages;
    public final boolean isResponding;
    public final vo2 loadStatus;
    public final Set selectedIds;
    public final Map messageExtras;
    /**
     * Gates the "+", voice and 键盘 buttons and is one term of canSend; the message list also
     * receives it.
     */
    public final boolean inputEnabled;
    public final is5 status;
    public final String currentText;
    public final am1 onLoadMore;
    public final lm1 onRemoveMedia;
    public final pm1 onOpenFile;
    public final pm1 onItemOperate;
    public final lm1 onRetryUpload;
    public final lm1 onAnimationDone;
    public final am1 onScrollTop;
    public final int kind;
    /** The row scope the voice bar's body reads (it takes a ScopeHolder for its weights). */
    private static final ScopeHolder VOICE_ROW = new ScopeHolder((CoroutineHandle) null);

    public u50(vg1 keyboardController, List mediaList, xa5 inputState, am1 onSend, lm1 onPickImage, lm1 onPickFile, am1 onInputAction,
            xm0 scope, yk2 listState, h83 panelState, List messages, boolean isResponding, vo2 loadStatus, Set selectedIds,
            Map messageExtras, boolean inputEnabled, is5 status, String currentText, am1 onLoadMore, lm1 onRemoveMedia, pm1 onOpenFile,
            pm1 onItemOperate, lm1 onRetryUpload, lm1 onAnimationDone, am1 onScrollTop, int kind) {
        this.keyboardController = keyboardController;
        this.mediaList = mediaList;
        this.inputState = inputState;
        this.onSend = onSend;
        this.onPickImage = onPickImage;
        this.onPickFile = onPickFile;
        this.onInputAction = onInputAction;
        this.scope = scope;
        this.listState = listState;
        this.panelState = panelState;
        this.messages = messages;
        this.isResponding = isResponding;
        this.loadStatus = loadStatus;
        this.selectedIds = selectedIds;
        this.messageExtras = messageExtras;
        this.inputEnabled = inputEnabled;
        this.status = status;
        this.currentText = currentText;
        this.onLoadMore = onLoadMore;
        this.onRemoveMedia = onRemoveMedia;
        this.onOpenFile = onOpenFile;
        this.onItemOperate = onItemOperate;
        this.onRetryUpload = onRetryUpload;
        this.onAnimationDone = onAnimationDone;
        this.onScrollTop = onScrollTop;
        this.kind = kind;
    }

    @Override
    public Object c(Object columnScope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // When T returns false, W is called and nothing below is emitted.
        if (!composer.T(changed & 1, (changed & 0x11) != 16)) {
            composer.W();
            return kotlin.Unit.INSTANCE;
        }
        Composer c = (Composer) composer;
        // the list takes the room left above the input
        UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.TopStart, false),
                UiModifiers.weight(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 1f, true));
        IdleState.messageList(messages, isResponding, loadStatus, listState, selectedIds, mediaList, messageExtras, inputEnabled, status,
                currentText, onLoadMore, onRemoveMedia, onOpenFile, onItemOperate, onRetryUpload, onAnimationDone, onScrollTop, composer, 0);
        // end closes the box opened by begin, so the panel and the bar below become siblings of
        // the box rather than its children.
        UiNodes.end(c);

        SnapshotMutableState panel = (SnapshotMutableState) panelState;
        // Only Boolean.TRUE counts as open; the value is read once so the group key and the branch
        // agree.
        boolean panelOpen = Boolean.TRUE.equals(panel.getValue());
        android.content.Context context = (android.content.Context) c.consume(CompositionLocals.LocalContext);
        c.startReplaceGroup(panelOpen ? 0x1a7eb0 : 0x1a7eb1);
        if (panelOpen) {
            // Looked up only while the panel is open; index 2 of the panel hands it to
            // ChatActionLambda kind 7.
            ChatViewModel panelVm = (ChatViewModel) AppRoot.viewModel(ChatViewModel.class, dq2.a(c), c);
            IdleState.optionPanel(new am1() {
                @Override
                public Object a() {
                    panel.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }
            }, new lm1() {
                @Override
                public Object f(Object index) {
                    if (((Number) index).intValue() == 2) {
                        return new ChatActionLambda(panelVm, 7).a();
                    }
                    boolean image = ((Number) index).intValue() == 0;
                    ActivityResults.pickContent(context, image ? "image/*" : "*/*", image ? onPickImage : onPickFile);
                    return kotlin.Unit.INSTANCE;
                }
            }, composer, 0);
        }
        c.endReplaceGroup();

        // Read once for the bar: H colours its background, q the "+" button and s the voice and 键盘
        // buttons.
        uc0 s = (uc0) c.consume(ThemeLocals.colorScheme);
        String text = inputState.getText().toString();
        // Example: enabled, no reply running, text "  " and one attachment gives true, since trim
        // empties the text; with no attachment it gives false.
        boolean canSend = inputEnabled && !isResponding && (!text.trim().isEmpty() || !mediaList.isEmpty());
        // Background comes before padding, so the padded margin is coloured too.
        UiModifier bar = UiModifiers.padding(UiModifiers.background(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), s.H,
                Shapes.RECTANGLE), 8f, 6f);
        AppWidgets.row(bar, null, AlignmentValues.CenterVertically, false, 6f,
                (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, rc, rch) -> {
                    UiMaterial.iconButton((kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                        // Anything other than TRUE, including null, becomes TRUE, and TRUE becomes
                        // FALSE.
                        panel.setValue(!Boolean.TRUE.equals(panel.getValue()));
                        return kotlin.Unit.INSTANCE;
                    }, UiModifiers.size(ModifierCompanion.INSTANCE, 36f), inputEnabled, s.q,
                            (kotlin.jvm.functions.Function2<Object, Object, Object>) (ic, ich) -> {
                                UiText.materialText("+", null, 0L, TextUnit.sp(22f), null, null, 0L, null, 0L, 1, true, 1, 1, null, null, ic, 0);
                                return kotlin.Unit.INSTANCE;
                            }, rc);
                    // In voice mode (vm.modeState) the field gives way to the hold-to-talk bar (ScreenContent2's
                    // default body: recogniser text kept in a remembered VoiceTranscript; its send sends it).
                    ChatViewModel vm = (ChatViewModel) AppRoot.viewModel(ChatViewModel.class, dq2.a(rc), (Composer) rc);
                    // The mode is compared by identity with the VoiceMode singleton; any other
                    // mode shows the text field.
                    boolean voice = g32.q(vm.mode, rc).getValue() == VoiceMode.INSTANCE;
                    // Separate keys per mode keep the voice bar's remembered array and the field's
                    // slots apart when the mode changes.
                    c.startReplaceGroup(voice ? 0x1a7eb2 : 0x1a7eb3);
                    if (voice) {
                        // Anything that is not an Object[] in this slot, such as the composer's
                        // empty marker on first composition, leads to a fresh array.
                        Object kept = c.rememberedValue();
                        Object[] voiceBar = kept instanceof Object[] ? (Object[]) kept : null;
                        if (voiceBar == null) {
                            // Slot 0 the VoiceTranscript, slot 1 a false Boolean state, slot 2 an
                            // empty String state; ScreenContent2 receives them as 1, 0, 2.
                            voiceBar = new Object[] {new VoiceTranscript(), ComposeRuntime.mutableStateOf(false), ComposeRuntime.mutableStateOf("")};
                            c.updateRememberedValue(voiceBar);
                        }
                        // Weight 1 with fill gives the voice bar the width the other row items
                        // leave, as the field gets in the other mode.
                        UiNodes.node(rc, LayoutPolicies.row(ArrangementSpec.Start, AlignmentValues.CenterVertically),
                                UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), VOICE_ROW, new ScreenContent2(new Disposable() {
                                    @Override
                                    public Object invoke(Object said) {
                                        // Whatever the voice bar passes is turned into text with
                                        // String.valueOf and sent through vm.sendMessage.
                                        return vm.sendMessage(String.valueOf(said));
                                    }
                                }, context, voiceBar[1], voiceBar[0], voiceBar[2], 8));
                        AppWidgets.textButton("键盘", (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                            vm.modeState.setValue(DefaultMode.INSTANCE);
                            return kotlin.Unit.INSTANCE;
                        }, null, s.s, inputEnabled, rc);
                    } else {
                        TextInputs.field(inputState, UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), false, null, null, null, null,
                                null, null, new HintTextContent(inputState, 1), null, rc, 0, 0);
                        UiMaterial.button((kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                            // onInputAction runs first and does not wait for the permission
                            // request, whose callback does nothing with the result.
                            onInputAction.a();
                            // Hold-to-talk needs the microphone: voice input asks for it (ComposeUiUtilsKt.requestPermission).
                            if (!PermissionCatalog.defaultPermission().isGranted(context)) {
                                ComposeUiUtilsKtKt.requestPermission(granted -> kotlin.Unit.INSTANCE, context);
                            }
                            return kotlin.Unit.INSTANCE;
                        }, null, inputEnabled, null, ColorOps.Unspecified, s.s, 0f, ColorOps.Unspecified,
                                new PaddingValuesImpl(8f, 8f, 8f, 8f), new ScreenContent(24), rc);
                    }
                    // Closes the mode's group on both branches, so the send button stays outside
                    // it and keeps its slot when the mode changes.
                    c.endReplaceGroup();
                    // The keyboard is hidden before onSend runs; the button is enabled only when
                    // canSend holds.
                    AppWidgets.filledButton("发送", (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                        keyboardController.hide();
                        onSend.a();
                        return kotlin.Unit.INSTANCE;
                    }, null, 0L, 0L, Float.NaN, 36f, null, canSend, false, rc);
                    return kotlin.Unit.INSTANCE;
                }, c, 2);
        return kotlin.Unit.INSTANCE;
    }
}
