/*
 * Collects unrelated static helpers: coroutine resumption and dispatch checks, float packing, a
 * rank-based node placer, a constraints-reading box, and a markdown reply renderer with its
 * streaming test. renderMarkdown calls streaming to decide whether this composition keeps a sink
 * and a stream job, then draws whichever document it obtains. appContext is shared mutable state
 * assigned from outside.
 */
package unnamed;

import java.util.Map;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * Static helpers of many areas (resuming coroutines, ...). Members are added by whoever needs one.
 */
public final class EdgeRouter {

    private EdgeRouter() {
    }

    /**
     * Resumes continuation with result through its dispatcher; a cancelled job is seen before
     * the continuation runs (kotlinx resumeCancellableWith).
     */
    public static void resumeCancellable(Continuation continuation, Object result) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** Two floats packed as an Offset/Size: {@code x} high, {@code y} low. */
    public static long packOffset(float x, float y) {
        return OffsetValues.pack(x, y);
    }

    /**
     * Places nodes rank by rank and returns their bounds keyed by NodeId in rank order. Ranks are
     * sorted ascending. A rank's breadth is its node sizes along the rank plus nodeSpacing between
     * nodes, and its depth is the largest size across. Ranks are centred on the widest one and
     * stacked with rankSpacing, all offset by a 16 margin. Example, TB with nodeSpacing 20 and
     * rankSpacing 50: rank 0 holds one 100x40 node and rank 1 holds two 60x30 nodes. Breadths are
     * 100 and 140, so rank 0's node sits at x 36, y 16, and rank 1's nodes at x 16 and 96, y 106.
     */
    public static Map route(LayoutState state, List relations, java.util.Set backEdges, Object sizeOf, float nodeSpacing,
            float rankSpacing, Direction direction) {
        Map nodesByRank = (Map) state.nodesByRank;
        // A null direction lays out top to bottom; LR and RL swap width and height so that each
        // rank runs vertically.
        Direction dir = direction != null ? direction : Direction.TB;
        boolean horizontal = dir == Direction.LR || dir == Direction.RL;
        List<Integer> rankKeys = new ArrayList<>();
        for (Object k : nodesByRank.keySet()) {
            rankKeys.add(((Number) k).intValue());
        }
        rankKeys.sort(null);
        // extent of each rank along the rank (breadth) and across it (depth)
        Map<Integer, Float> breadth = new LinkedHashMap<>();
        Map<Integer, Float> depth = new LinkedHashMap<>();
        Map<NodeId, Size3> sizes = new LinkedHashMap<>();
        float maxBreadth = 0f;
        for (int r : rankKeys) {
            List nodes = (List) nodesByRank.get(r);
            float b = 0f, d = 0f;
            for (int i = 0; i < nodes.size(); i++) {
                NodeId id = (NodeId) nodes.get(i);
                Size3 s = sizeOf(sizeOf, id.value);
                sizes.put(id, s);
                float along = horizontal ? s.height : s.width;
                float across = horizontal ? s.width : s.height;
                b += along + (i > 0 ? nodeSpacing : 0f);
                d = Math.max(d, across);
            }
            breadth.put(r, b);
            depth.put(r, d);
            maxBreadth = Math.max(maxBreadth, b);
        }
        float total = 0f;
        for (int r : rankKeys) {
            total += depth.get(r);
        }
        total += rankSpacing * Math.max(0, rankKeys.size() - 1);
        Map out = new LinkedHashMap();
        float offset = 0f;
        for (int r : rankKeys) {
            List nodes = (List) nodesByRank.get(r);
            float d = depth.get(r);
            float pos = (maxBreadth - breadth.get(r)) / 2f;
            // For BT and RL the ranks are counted from the far end: in the example, rank 0 starts
            // at 120-0-40=80, where 120 is both depths plus one rankSpacing.
            float rankStart = (dir == Direction.BT || dir == Direction.RL) ? total - offset - d : offset;
            for (Object o : nodes) {
                NodeId id = (NodeId) o;
                Size3 s = sizes.get(id);
                float along = horizontal ? s.height : s.width;
                float across = horizontal ? s.width : s.height;
                float a = 16f + pos;
                // A node thinner than its rank's depth is centred across the rank; horizontal
                // layouts then put this coordinate in x and the along-rank coordinate in y.
                float c = 16f + rankStart + (d - across) / 2f;
                out.put(new NodeId(id.value), horizontal ? new Bounds(new Point2(c, a), s) : new Bounds(new Point2(a, c), s));
                pos += along + nodeSpacing;
            }
            offset += d + rankSpacing;
        }
        return out;
    }

    /**
     * Calls the sizing function with the node's id string; any result that is not a Size3,
     * including null, becomes Size3.DEFAULT.
     */
    private static Size3 sizeOf(Object sizeOf, String id) {
        Object v = FnCalls.call(sizeOf, id);
        return v instanceof Size3 ? (Size3) v : Size3.DEFAULT;
    }

    /**
     * A box whose content reads its constraints (Compose's BoxWithConstraints): the content (a
     * composable function of (BoxConstraintsScope, composer, changed)) is composed with a scope
     * whose constraints are those of the box's last measure; when they change, it recomposes. (grab2)
     */
    public static void boxWithConstraints(UiModifier modifier, Object contentAlignment, boolean propagateMinConstraints, Object content,
            Object composer, int changed, int defaults) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1781813501);
        Object remembered = c.rememberedValue();
        // The scope is created on the first composition and reused afterwards, so the content
        // always receives the same scope instance.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new BoxConstraintsScope();
            c.updateRememberedValue(remembered);
        }
        BoxConstraintsScope scope = (BoxConstraintsScope) remembered;
        // A null modifier means the empty modifier; the scope is chained after it so that it takes
        // part in the box's measuring.
        UiModifier base = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        UiLayouts.box(base.then(scope), contentAlignment, propagateMinConstraints, new kotlin.jvm.functions.Function3<Object, Object, Object, Object>() {
            @Override
            public Object invoke(Object boxScope, Object innerComposer, Object innerChanged) {
                FnCalls.call(content, scope, innerComposer, 0);
                return kotlin.Unit.INSTANCE;
            }
        }, c);
        // Closes the replace group opened above; the two must pair so the remembered scope keeps
        // its slot across recompositions.
        c.endReplaceGroup();
    }

    /** Whether the dispatcher must dispatch a coroutine in context rather than resume it in place. (lib) */
    public static boolean isDispatchNeeded(TaskDispatcher dispatcher, kotlin.coroutines.CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    /** The default pointer icon (Compose's PointerIcon.Default: the arrow). */
    public static final BaseConfig DEFAULT_ICON = BaseConfig.DEFAULT;

    /**
     * A markdown reply's body (ContentRenderer2): the document parsed ahead by the view model
     * (parsed, keyed by message.key(); ChatViewModel.preparseMarkdown), parsed here while it is not
     * there yet or was parsed from an earlier text; a reply that streams in (the chat's newest reply
     * while the agent answers) is parsed as its text grows by MarkdownStreamJob (mode 0) into its
     * StreamingDocumentSink, the last document a full parse once the answer ends. Drawn as
     * render-model blocks (AppUtils.convertNodes, through bf0) in the markdown block column
     * (ScreenContent 3). (spine1)
     */
    public static void renderMarkdown(ChatMessage message, Map parsed, Composer composer, int changed) {
        String text = message.message.content;
        // The stream state survives recompositions and starts with no document and no streaming.
        SnapshotMutableState stream = (SnapshotMutableState) AgentPages.remember(composer,
                () -> StateFactory.mutableStateOf(new StreamingDocumentState(0, null, "", false)));
        boolean streaming = streaming(message, composer);
        // Once a reply has streamed, wasStreaming keeps it on this branch after the answer ends,
        // so its sink and the document it produced stay in place.
        boolean streamed = streaming || ((StreamingDocumentState) stream.getValue()).wasStreaming;
        // The two group keys keep the streamed and plain branches in separate slot groups, so the
        // remember and effect calls in one branch never take slots meant for the other.
        composer.startReplaceGroup(streamed ? 0x5e5001 : 0x5e5002);
        if (streamed) {
            // Only a reply that streams keeps a sink (and its parser), while it streams.
            StreamingDocumentSink sink = (StreamingDocumentSink) AgentPages.remember(composer, StreamingDocumentSink::new);
            // The job is made when the effect starts: once a frame, not at every recomposition.
            LaunchedEffectJob.launchedEffect(composer, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> {
                // The effect is keyed on text and streaming, so a job with the current values is
                // made when either of them changes.
                Object job = new MarkdownStreamJob(text, streaming, sink, stream, () -> { });
                return ((kotlin.jvm.functions.Function2<Object, Object, Object>) job).invoke(
                        CoroutineHandle.of((kotlinx.coroutines.CoroutineScope) scope), continuation);
            }, text, streaming);
        }
        composer.endReplaceGroup();
        // A document from the stream wins. Otherwise the preparsed entry is used only if it was
        // parsed from exactly this text; failing that, the text is parsed here.
        Object document = ((StreamingDocumentState) stream.getValue()).document;
        if (document == null) {
            Object cached = parsed != null ? parsed.get(message.key()) : null;
            document = (cached instanceof ParsedMarkdown && ((ParsedMarkdown) cached).source.equals(text)
                    ? (ParsedMarkdown) cached : ParsedMarkdown.of(text)).document;
        }
        // changed must run before rememberedValue each time so the slots are read in the same
        // order on every composition. Blocks are rebuilt only when the document object differs or
        // nothing is remembered yet.
        boolean changedDocument = composer.changed(document);
        Object blocks = composer.rememberedValue();
        if (changedDocument || blocks == ComposerEmpty.EMPTY) {
            blocks = bf0.blocks((wj0) document);
            composer.updateRememberedValue(blocks);
        }
        List rendered = (List) blocks;
        UiLayouts.box(UiModifiers.padding(ModifierCompanion.INSTANCE, 16f, 12f), AlignmentValues.TopStart, false,
                (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (box, c, ch) -> new ScreenContent(3).render(rendered, c, 0),
                composer);
    }

    /** Whether message is the chat's newest reply while the agent is still answering (its text still grows). */
    static boolean streaming(ChatMessage message, Composer composer) {
        // Returns false before any view model is fetched when the message type is not 1 or the
        // composer's owner is not a br1.
        wq5 owner = dq2.a(composer);
        if (!(owner instanceof br1) || message.type != 1) {
            return false;
        }
        ChatViewModel vm = (ChatViewModel) AppRoot.viewModel(ChatViewModel.class, owner, composer);
        boolean busy = Boolean.TRUE.equals(g32.q(vm.busyState, composer).getValue());
        List<ChatMessage> list = vm.messageState.getValue();
        // Only the first entry of the message list counts as the newest reply, matched by key; an
        // empty list or an idle view model gives false.
        return busy && !list.isEmpty() && list.get(0).key().equals(message.key());
    }

    /** The application context the file downloader opens its database with (set by Application). (s4g) */
    public static android.content.Context appContext;
}
