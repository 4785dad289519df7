/*
 * A coroutine body object whose label selects one of eight separate jobs. The jobs include
 * decoding a bitmap region under a trace section, batch-parsing chat markdown into a cache,
 * resetting a diagram draft, launching gesture or table child coroutines, looking up a table and
 * opening a WebSocket session. Callers go through invoke, which asks create for a fresh copy bound
 * to the given continuation and then runs invokeSuspend on that copy with Unit. The captured
 * values live in owner, arg1 and arg2. For labels 3, 5 and 6, create puts the coroutine scope it
 * receives into owner, so the body can launch children in that scope.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Trace;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChainedSuspendTask extends BaseContinuation implements ComposableFunction {
    /**
     * Fixed at construction and passed on unchanged by create, so every copy runs the same case in
     * invokeSuspend.
     */
    public final int label;
    /**
     * Not final because create assigns it after construction for labels 3, 5 and 6, where it holds
     * the scope rather than a captured value.
     */
    public Object owner;
    public final Object arg1;
    public final Object arg2;

    public ChainedSuspendTask(Object owner, Object arg1, Object arg2, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * This constructor leaves owner null. create fills owner in right after calling it.
     */
    public ChainedSuspendTask(Object arg1, Object arg2, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineHandle p1c = (CoroutineHandle) p1;
        Continuation p2c = (Continuation) p2;
        switch (label) {
            case 0:
                // p2 is the continuation and p1 is the scope. create takes them in that order, so
                // the scope becomes create's second argument.
                return ((ChainedSuspendTask) create(p2c, p1c)).invokeSuspend(unit);
            case 1:
                ((ChainedSuspendTask) create(p2c, p1c)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ChainedSuspendTask) create(p2c, p1c)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((ChainedSuspendTask) create(p2c, p1c)).invokeSuspend(unit);
            case 4:
                return ((ChainedSuspendTask) create(p2c, p1c)).invokeSuspend(unit);
            case 5:
                ((ChainedSuspendTask) create(p2c, p1c)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((ChainedSuspendTask) create(p2c, p1c)).invokeSuspend(unit);
            default:
                ((ChainedSuspendTask) create(p2c, p1c)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation p1, Object p2) {
        int label = this.label;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (label) {
            case 0:
                return new ChainedSuspendTask((RegionDecoder) this.owner, (IntBounds) arg1, (BitmapFactory.Options) arg2, p1, 0);
            case 1:
                return new ChainedSuspendTask((ArrayList) this.owner, (LinkedHashMap) arg1, (ChatViewModel) arg2, p1, 1);
            case 2:
                return new ChainedSuspendTask((DiagramDraftState) this.owner, (DiagramType) arg1, (String) arg2, p1, 2);
            case 3: {
                ChainedSuspendTask task = new ChainedSuspendTask((PointerInputScope) arg1, (TextFieldSelectionState) arg2, p1, 3);
                // The scope passed in as p2 becomes owner, and invokeSuspend launches the two
                // gesture children in it.
                task.owner = p2;
                return task;
            }
            case 4:
                return new ChainedSuspendTask((TableSource) this.owner, (ChannelSpec) arg1, (String) arg2, p1, 4);
            case 5: {
                ChainedSuspendTask task = new ChainedSuspendTask((ChannelPlan) arg1, (PointerInputScope) arg2, p1, 5);
                task.owner = p2;
                return task;
            }
            case 6: {
                ChainedSuspendTask task = new ChainedSuspendTask((TextFieldSelectionState) arg1, (PointerInputScope) arg2, p1, 6);
                task.owner = p2;
                return task;
            }
            default:
                // Any label above 6 is rebuilt as label 7, which invokeSuspend also handles in its
                // default branch.
                return new ChainedSuspendTask((String) this.owner, (WebSocketManager) arg1, (ScopeRef) arg2, p1, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int label = this.label;
        TableComponent table = null;
        Unit unit = Unit.INSTANCE;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (label) {
            case 0:
                // Every branch first passes the incoming result through throwOnFailure, then runs
                // its body to completion without suspending.
                Preconditions.throwOnFailure(result);
                RegionDecoder defaults = (RegionDecoder) this.owner;
                IntBounds rect = (IntBounds) arg1;
                BitmapFactory.Options options = (BitmapFactory.Options) arg2;
                // The finally block ends the trace section even when decodeRegion or prepareToDraw
                // throws, so begin and end always pair up.
                Flows.beginTrace("decodeRegion");
                try {
                    Bitmap bitmap = defaults.decoder.decodeRegion(ComposeUtilKt.toAndroidRect(rect), options);
                    // prepareToDraw is the platform hint to get the bitmap ready for drawing. It
                    // is called here, off the drawing path, before the bitmap is returned.
                    bitmap.prepareToDraw();
                    return bitmap;
                } finally {
                    Trace.endSection();
                }
            case 1:
                Preconditions.throwOnFailure(result);
                ArrayList items = (ArrayList) this.owner;
                Map markdownCache = (LinkedHashMap) arg1;
                ChatViewModel vm = (ChatViewModel) arg2;
                // The cache is keyed by msg.key(), so a duplicate key overwrites the earlier
                // parse. A message whose parse throws is logged and skipped, and the rest of the
                // batch still runs.
                int i = 0, size = items.size();
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    ChatMessage msg = (ChatMessage) item;
                    try {
                        String key = msg.key();
                        String source = msg.bubble.text;
                        ComposeContent renderer = vm.chatScope;
                        markdownCache.put(key, renderer.parse(source));
                    } catch (Exception e) {
                        String str = "Markdown 批量预解析失败: key=".concat(msg.key());
                        Logger2 logger = Logging.logger;
                        logger.setTag("ChatViewModel");
                        logger.error(e, str);
                    }
                }
                return unit;
            case 2:
                Preconditions.throwOnFailure(result);
                DiagramDraftState stateHolder = (DiagramDraftState) this.owner;
                DiagramType diagramType = ((ScopeInput) stateHolder.state.getValue()).diagramType;
                DiagramType diagramType2 = (DiagramType) arg1;
                // The state is replaced only when the requested type differs from the current one
                // and rawInput is blank. For example, current type A, requested type B and "" give
                // a fresh ScopeInput with type B, empty lists, 0L and false. Any typed input keeps
                // the state as it is.
                if (diagramType != diagramType2) {
                    String rawInput = (String) arg2;
                    if (rawInput.length() == 0) {
                        diagramType2.getClass();
                        ScopeInput scope = new ScopeInput(null, null, EmptyList.INSTANCE, EmptyList.INSTANCE, 0L, false, diagramType2);
                        stateHolder.state.setValue(scope);
                    }
                }
                return unit;
            case 3:
                Preconditions.throwOnFailure(result);
                CoroutineHandle scope = (CoroutineHandle) this.owner;
                PointerInputScope element = (PointerInputScope) arg1;
                TextFieldSelectionState resolved = (TextFieldSelectionState) arg2;
                // Two CursorHandleGestures children are started, kinds 1 then 2. Only the second launch
                // result is returned.
                CoroutineUtils.launch(scope, null, new CursorHandleGestures(element, resolved, null, 1), 1);
                return CoroutineUtils.launch(scope, null, new CursorHandleGestures(element, resolved, null, 2), 1);
            case 4:
                Preconditions.throwOnFailure(result);
                TableSource manager = (TableSource) this.owner;
                ChannelSpec model = (ChannelSpec) arg1;
                String tableName = (String) arg2;
                model.getClass();
                tableName.getClass();
                // The table is looked up by name only when the model has no channels. If any
                // channel exists, the first one is null-checked and Assertions2.fail() runs,
                // leaving table as null.
                Iterator it = CollectionKt.asIterable(model.data.channels).iterator();
                if (!it.hasNext()) {
                    table = manager.find(tableName);
                } else {
                    it.next().getClass();
                    Assertions2.fail();
                }
                return table;
            case 5:
                Preconditions.throwOnFailure(result);
                CoroutineHandle scope2 = (CoroutineHandle) this.owner;
                ChannelPlan model2 = (ChannelPlan) arg1;
                TextFieldSelectionState t = model2.table;
                PointerInputScope table3 = (PointerInputScope) arg2;
                // One FocusRequestAction instance is shared by the refresh and finalize children.
                FocusRequestAction visibility = new FocusRequestAction(12, t, model2);
                // The children are launched in order: setup, then refresh, then finalize. Only
                // Unit is returned, not the launch handles.
                CoroutineUtils.launch(scope2, null, new SegmentSetup(t, table3, null, 0), 1);
                CoroutineUtils.launch(scope2, null, new TableRefresh(model2, t, table3, visibility, null, 19), 1);
                CoroutineUtils.launch(scope2, null, new TableFinalize(t, table3, visibility, null, 6), 1);
                return unit;
            case 6:
                Preconditions.throwOnFailure(result);
                CoroutineHandle scope3 = (CoroutineHandle) this.owner;
                TextFieldSelectionState table4 = (TextFieldSelectionState) arg1;
                PointerInputScope cell = (PointerInputScope) arg2;
                // Two setup children with kinds 1 and 2 are launched, then a third built with the
                // other constructor. Only the third launch result is returned.
                CoroutineUtils.launch(scope3, null, new SegmentSetup(table4, cell, null, 1), 1);
                CoroutineUtils.launch(scope3, null, new SegmentSetup(table4, cell, null, 2), 1);
                return CoroutineUtils.launch(scope3, null, new SegmentSetup(cell, table4, null), 1);
            default:
                Preconditions.throwOnFailure(result);
                PermissionRequest permissions = new PermissionRequest(4);
                // The owner string is the only permission added before the request is wrapped in
                // the pipeline used for connect.
                permissions.addPermission((String) this.owner);
                DiagramPipeline request = new DiagramPipeline(permissions);
                WebSocketManager manager2 = (WebSocketManager) arg1;
                WebSocketClientBuilder builder = new WebSocketClientBuilder();
                TimeUnit unit2 = TimeUnit.SECONDS;
                unit2.getClass();
                // The client is configured with an interval of 20 seconds, a connect timeout of 15
                // seconds, and read and write timeouts of 300 seconds each.
                builder.interval = Durations.of("interval", 20L, unit2);
                builder.connectTimeout = Durations.of("timeout", 15L, unit2);
                unit2.getClass();
                builder.readTimeout = Durations.of("timeout", 300L, unit2);
                unit2.getClass();
                builder.writeTimeout = Durations.of("timeout", 300L, unit2);
                // Each run replaces the manager's client and then stores the session that connect
                // returns, so the manager always holds the latest pair.
                manager2.client = new WebSocketClient(builder);
                WebSocketClient api = manager2.client;
                // The listener receives the manager and the TaskScope from arg2.
                SocketMessageListener listener = new SocketMessageListener(manager2, (TaskScope) arg2);
                manager2.session = api.connect(request, listener);
                return Unit.INSTANCE;
        }
    }
}
