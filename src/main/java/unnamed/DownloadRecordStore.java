/*
 * Packs many unrelated roles into one class: kind records which constructor ran, and target holds
 * the object that role works on, so each method casts target to the type its role expects. The
 * database role keeps download rows in the filedownloader table and per-connection byte ranges in
 * filedownloaderConnection, writing status codes and progress through updateById. Other roles run
 * a connection retry loop over a DownloadQueue, fling physics over a FlingModel, animation calls
 * delegated to a VectorizedSpec, subscription tracking that promotes itself to several channels,
 * soft-keyboard control on a View, mini-program response handling and SQLite driver opening.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Region;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okhttp3.Connection;

public class DownloadRecordStore implements DownloadStore,
        ProgressTracker,
        StoreLifecycle,
        ConnectionStore,
        FlingStrategy,
        SuspendPairHandler,
        DeltaTracker,
        IWXAPIEventHandler {
    /**
     * Set once by each constructor and decides the role; calling a method of another role fails
     * with ClassCastException when target is cast.
     */
    public final int kind;
    /**
     * Its type depends on kind, e.g. SQLiteDatabase for kind 10, FlingModel for kind 9, View for
     * kind 7; runAndWatch replaces it when it promotes a single-channel manager.
     */
    public Object target;

    /**
     * Builds kind 6 around a LongList holding a copy of values, or an empty list of capacity 16
     * when values is null.
     */
    public DownloadRecordStore(long[] values) {
        this.kind = 6;
        LongList longList;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            longList = new LongList(copy.length);
            int size = longList._size;
            if (size >= 0) {
                // Inserts the copied values at index size, the same steps as an addAll at that
                // position; an empty array leaves the list untouched.
                if (!(copy.length == 0)) {
                    int required = copy.length + size;
                    long[] elements = longList.content;
                    if (elements.length < required) {
                        // Grows to at least required, or to 1.5 times the old capacity if that is
                        // larger: capacity 4 with 10 required becomes 10, capacity 8 with 10
                        // required becomes 12.
                        longList.content = Arrays.copyOf(elements, Math.max(required, (elements.length * 3) / 2));
                    }
                    long[] grown = longList.content;
                    int currentSize = longList._size;
                    if (size != currentSize) {
                        ArrayUtil.copy(grown, grown, size + copy.length, size, currentSize);
                    }
                    ArrayUtil.copy(copy, grown, size, 0, copy.length);
                    longList._size += copy.length;
                }
            } else {
                Assertions.fail("");
                throw null;
            }
        } else {
            longList = new LongList(16);
        }
        this.target = longList;
    }

    /**
     * Maps the cursor's current row to a DownloadInfo by column name, so the cursor must already
     * sit on a row; pathAsDirectory is true only when the stored short is 1, and status is
     * narrowed to a byte.
     */
    public static DownloadInfo fromCursor(Cursor cursor) {
        DownloadInfo model = new DownloadInfo();
        model.id = cursor.getInt(cursor.getColumnIndex("_id"));
        model.url = cursor.getString(cursor.getColumnIndex("url"));
        String string = cursor.getString(cursor.getColumnIndex("path"));
        boolean z = cursor.getShort(cursor.getColumnIndex("pathAsDirectory")) == 1;
        model.path = string;
        model.pathAsDirectory = z;
        model.setStatus((byte) cursor.getShort(cursor.getColumnIndex("status")));
        model.setSofar(cursor.getLong(cursor.getColumnIndex("sofar")));
        model.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
        model.errMsg = cursor.getString(cursor.getColumnIndex("errMsg"));
        model.etag = cursor.getString(cursor.getColumnIndex("etag"));
        model.filename = cursor.getString(cursor.getColumnIndex("filename"));
        model.connectionCount = cursor.getInt(cursor.getColumnIndex("connectionCount"));
        return model;
    }

    @Override
    public Vec3 interpolateAt(long j, Vec3 first, Vec3 second, Vec3 third) {
        return ((VectorizedSpec) this.target).interpolateAt(j, first, second, third);
    }

    @Override
    public Vec3 blend(Vec3 first, Vec3 second, Vec3 third) {
        return ((VectorizedSpec) this.target).blend(first, second, third);
    }

    /**
     * Records running progress by writing status 3 and the bytes done so far to the row with id i.
     */
    @Override
    public void updateProgress(int i, long j) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", (byte) 3);
        contentValues.put("sofar", Long.valueOf(j));
        updateById(i, contentValues);
    }

    @Override
    public boolean onSlotChanged() {
        return true;
    }

    /**
     * Stores the throwable's toString as errMsg together with status -1 and the byte count
     * reached.
     */
    @Override
    public void markError(int i, long j, Throwable th) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("errMsg", th.toString());
        contentValues.put("status", (byte) -1);
        contentValues.put("sofar", Long.valueOf(j));
        updateById(i, contentValues);
    }

    /**
     * Reads every connection row of download id i into ConnectionModel objects; an id with no rows
     * yields an empty list. The cursor is closed on both the normal and the throwing path.
     */
    @Override
    public ArrayList findConnections(int i) {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = (SQLiteDatabase) this.target;
            int version = DbSchema.VERSION;
            Locale locale = Locale.ENGLISH;
            cursor = db.rawQuery("SELECT * FROM filedownloaderConnection WHERE id = ?", new String[]{Integer.toString(i)});
            while (cursor.moveToNext()) {
                ConnectionModel connection = new ConnectionModel();
                connection.id = i;
                connection.index = cursor.getInt(cursor.getColumnIndex("connectionIndex"));
                connection.startOffset = cursor.getLong(cursor.getColumnIndex("startOffset"));
                connection.currentOffset = cursor.getLong(cursor.getColumnIndex("currentOffset"));
                connection.endOffset = cursor.getLong(cursor.getColumnIndex("endOffset"));
                arrayList.add(connection);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Returns the row with _id i as a DownloadInfo, or null when none matches; only the first row
     * is read.
     */
    @Override
    public DownloadInfo findModel(int i) {
        Cursor cursor = null;
        DownloadInfo model = null;
        try {
            SQLiteDatabase db = (SQLiteDatabase) this.target;
            int version = DbSchema.VERSION;
            Locale locale = Locale.ENGLISH;
            cursor = db.rawQuery("SELECT * FROM filedownloader WHERE _id = ?", new String[]{Integer.toString(i)});
            if (cursor.moveToNext()) {
                model = fromCursor(cursor);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return model;
    }

    @Override
    public void updateConnectionCount(int i, int i2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("connectionCount", Integer.valueOf(i2));
        ((SQLiteDatabase) this.target).update("filedownloader", contentValues, "_id = ? ", new String[]{Integer.toString(i)});
    }

    /**
     * Writes status -2 and the current byte count, leaving every other column as it was.
     */
    @Override
    public void markPaused(int i, long j) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", (byte) -2);
        contentValues.put("sofar", Long.valueOf(j));
        updateById(i, contentValues);
    }

    /**
     * Kind 20 returns the segment at index i of the per-component array, kind 21 returns its
     * single segment for any i, and every other kind casts target directly.
     */
    public ShapeItem pick(int i) {
        switch (this.kind) {
            case 20:
                return ((ArcSegment[]) this.target)[i];
            case 21:
                return (ArcSegment) this.target;
            default:
                return (ShapeItem) this.target;
        }
    }

    /**
     * Kind 7 role: hides the soft keyboard through the view's window token; a null view does
     * nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Runs provider while the subscription manager watches channelKey and returns what provider
     * created. A single-channel manager asked for a different channel is first replaced by a
     * multi-channel one carrying over its subscriptions.
     */
    public Object runAndWatch(ChannelKey channelKey, Provider provider) {
        if (((SubscriptionManager) this.target) == null) {
            Guards.fail("Called runAndWatch on a manager that has been disposed of");
        }
        SubscriptionManager current = (SubscriptionManager) this.target;
        if (current instanceof SingleChannelManager) {
            SingleChannelManager single = (SingleChannelManager) current;
            ChannelId channel = single.channel;
            if (channel != null && !channel.equals(channelKey)) {
                // A second channel is needed: move every subscription over to a multi-channel manager.
                MultiChannelManager promoted = new MultiChannelManager();
                ChannelId ownChannel = single.channel;
                if (ownChannel == null) {
                    Guards.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                ObjectHashSet subscribers = single.subscribers;
                ArrayList subscriptions = promoted.subscriptions;
                // With no subscriber set the manager holds one subscriber, which moves over under
                // its old channel.
                if (subscribers == null) {
                    Object subscriber = single.subscriber;
                    subscriber.getClass();
                    subscriptions.add(new Subscription(subscriber, ownChannel));
                } else {
                    Object[] elements = subscribers.elements;
                    long[] metadata = subscribers.metadata;
                    // The last word scanned is metadata.length - 2; with length 3, group 0 covers
                    // eight slots and group 1 seven, after which the loop stops.
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        // Each metadata word holds eight slot bytes; a byte below 0x80 marks an occupied slot.
                        while (true) {
                            long word = metadata[group];
                            // Skips a word whose eight slot bytes all mark unoccupied slots, so an
                            // empty group costs one comparison.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every word before the last and 7 for the last,
                                // since ~(group - last) is negative only when group equals last.
                                int count = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        // Slot slot of word group maps to element group * 8 +
                                        // slot, e.g. group 1, slot 2 is element 10.
                                        Object element = elements[(group << 3) + slot];
                                        subscriptions.add(new Subscription(element, ownChannel));
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // The promoted manager is activated before the single one is released, and target
                // is switched last so the watch below runs on the promoted manager.
                promoted.activate();
                single.release();
                this.target = promoted;
            }
        }
        SubscriptionManager subscriptionManager = (SubscriptionManager) this.target;
        subscriptionManager.getClass();
        Disposable watch = subscriptionManager.watch(channelKey);
        TraceToken beginTrace = TraceClock.get().beginTrace(watch);
        subscriptionManager.beginWatch(channelKey);
        Object create;
        // The trace token and the trace close in finally blocks even if provider throws; endWatch
        // runs only after provider returns.
        try {
            TraceToken acquire = beginTrace.acquire();
            try {
                create = provider.create();
            } finally {
                TraceToken.release(acquire);
            }
        } finally {
            beginTrace.close();
        }
        subscriptionManager.endWatch();
        return create;
    }

    /**
     * Kind 7 role: focuses the view itself when it is a text editor or in edit mode, otherwise
     * uses whatever is focused in its root, falling back to the content view; the action is posted
     * only when that view has window focus.
     */
    public void requestFocusAndShow() {
        View view = (View) this.target;
        if (view != null) {
            View focused;
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focused = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focused = view;
            }
            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(new DeferredAction(15, focused));
            }
        }
    }

    /**
     * Shared by the status writers: applies contentValues to the filedownloader row whose _id is
     * i; when no row matches nothing changes.
     */
    public void updateById(int i, ContentValues contentValues) {
        ((SQLiteDatabase) this.target).update("filedownloader", contentValues, "_id = ? ", new String[]{String.valueOf(i)});
    }

    /**
     * Always false; the getClass call only throws NullPointerException when target is null.
     */
    @Override
    public boolean isLocked() {
        ((VectorizedSpec) this.target).getClass();
        return false;
    }

    @Override
    public void onSlotReleased(int i) {
    }

    @Override
    public long span(Vec3 first, Vec3 second, Vec3 third) {
        return ((VectorizedSpec) this.target).span(first, second, third);
    }

    @Override
    public void clear() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;
        db.delete("filedownloader", null, null);
        db.delete("filedownloaderConnection", null, null);
    }

    /**
     * Loops until the queue is cancelled, polling route plans until one yields a connection. A
     * plan not yet done is asked for its outcome, falling back to retryOutcome when it has neither
     * a follow-up task nor a failure; a follow-up goes to the front of pending and the loop polls
     * again.
     */
    @Override
    public Connection takeNext() {
        try {
            IOException firstFailure = null;
            while (!((DownloadQueue) this.target).state.cancelled) {
                try {
                    RoutePlan current = ((DownloadQueue) this.target).poll();
                    if (!current.isDone()) {
                        Outcome outcome = current.outcome();
                        if (outcome.nextTask == null && outcome.failure == null) {
                            outcome = current.retryOutcome();
                        }
                        RoutePlan next = outcome.nextTask;
                        Throwable th = outcome.failure;
                        // Rethrown here so an IOException failure reaches the catch below like one
                        // thrown by poll or result.
                        if (th != null) {
                            throw th;
                        }
                        if (next != null) {
                            ((DownloadQueue) this.target).pending.addFirst(next);
                            continue;
                        }
                    }
                    return current.result();
                } catch (IOException e) {
                    if (firstFailure == null) {
                        firstFailure = e;
                    } else {
                        ThrowableUtils.addSuppressed(firstFailure, e);
                    }
                    if (!((DownloadQueue) this.target).retry(null)) {
                        throw firstFailure;
                    }
                }
            }
            ExceptionThrowers.throwIo("Canceled");
            return null;
        } catch (Throwable th) {
            // Any checked or unchecked throwable passes through rethrow unchanged, so the method
            // needs no throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Upserts model: updates the row when findModel finds its id and inserts otherwise; a null
     * model only logs a warning.
     */
    @Override
    public void save(DownloadInfo model) {
        SQLiteDatabase db = (SQLiteDatabase) this.target;
        if (model == null) {
            DebugLog.warn(this, "update but model == null!");
            return;
        }
        if (findModel(model.id) != null) {
            db.update("filedownloader", model.toContentValues(), "_id = ? ", new String[]{String.valueOf(model.id)});
        } else {
            db.insert("filedownloader", null, model.toContentValues());
        }
    }

    @Override
    public DownloadQueue getHolder() {
        return (DownloadQueue) this.target;
    }

    @Override
    public float getScale() {
        return 0.0f;
    }

    @Override
    public void insertConnection(ConnectionModel connection) {
        ((SQLiteDatabase) this.target).insert("filedownloaderConnection", null, connection.toContentValues());
    }

    /**
     * Stores sofar, total, etag and connectionCount together for id i without touching status.
     */
    @Override
    public void updateProgressInfo(int i, String str, long j, long j2, int i2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("sofar", Long.valueOf(j));
        contentValues.put("total", Long.valueOf(j2));
        contentValues.put("etag", str);
        contentValues.put("connectionCount", Integer.valueOf(i2));
        updateById(i, contentValues);
    }

    @Override
    public void removeById(int i) {
        remove(i);
    }

    @Override
    public Vec3 sampleAt(long j, Vec3 first, Vec3 second, Vec3 third) {
        return ((VectorizedSpec) this.target).sampleAt(j, first, second, third);
    }

    /**
     * Updates currentOffset of one connection, matched by download id i and connectionIndex i2.
     */
    @Override
    public void updateConnectionOffset(int i, int i2, long j) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("currentOffset", Long.valueOf(j));
        ((SQLiteDatabase) this.target).update("filedownloaderConnection", contentValues, "id = ? AND connectionIndex = ?", new String[]{Integer.toString(i), Integer.toString(i2)});
    }

    /**
     * Kind 9 fling role: j is nanoseconds, cut to whole milliseconds; progress is millis over the
     * state's duration, or 1 when duration is not positive. E.g. j = 50,000,000 and duration 200
     * give 50 ms and progress 0.25; the eased slope times amplitude over duration is multiplied by
     * 1000 to turn a per-millisecond rate into a per-second one.
     */
    @Override
    public float computeVelocity(float f, long j) {
        long millis = j / 1000000;
        FlingState state = ((FlingModel) this.target).stateFor(f);
        long duration = state.duration;
        float progress = duration > 0 ? ((float) millis) / ((float) duration) : 1.0f;
        return ((Math.signum(state.direction) * Easing.sample(progress).slope) * state.amplitude) / duration * 1000.0f;
    }

    /**
     * Same timing as computeVelocity, but returns the start position f plus the signed amplitude
     * times the eased value at that progress.
     */
    @Override
    public float computePosition(float f, float f2, long j) {
        long millis = j / 1000000;
        FlingState state = ((FlingModel) this.target).stateFor(f2);
        long duration = state.duration;
        float progress = duration > 0 ? ((float) millis) / ((float) duration) : 1.0f;
        float signum = Math.signum(state.direction);
        float amplitude = state.amplitude;
        return (signum * amplitude * Easing.sample(progress).value) + f;
    }

    /**
     * Passes the magnitude of f carrying the sign of velocity f2, then f itself, to
     * Interpolation.interpolate with a spring built from f2; a COROUTINE_SUSPENDED result goes
     * back unchanged so the coroutine can suspend, anything else is cast to PhaseResult.
     */
    @Override
    public Object handle(HandlerContext animationSource, Float f, Float f2, Callback disposable, ContinuationHandle continuation) {
        float value = f.floatValue();
        float velocity = f2.floatValue();
        Spring springSpec = ModifierFactory.springSpec(0.0f, velocity, 28);
        float abs = Math.abs(value);
        Object result = Interpolation.interpolate(animationSource, Math.signum(velocity) * abs, value, springSpec, (Motion) this.target, disposable, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : (PhaseResult) result;
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Only responses of type 19, cast to WXLaunchMiniProgram.Resp, set a result: errCode -2 stores
     * CancelResult, 0 parses extMsg, any other code stores an AuthFailure with errStr. The
     * activity in activityRef is finished for every non-null response while it is still alive.
     */
    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            AuthState state = (AuthState) this.target;
            ValueHolder valueHolder = state.results;
            if (baseResp.getType() == 19) {
                int i = baseResp.errCode;
                if (i != -2) {
                    if (i != 0) {
                        valueHolder.set(null, new AuthFailure(String.valueOf(baseResp.errStr)));
                    } else {
                        String str = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                        str.getClass();
                        // Parses extMsg as key=value pairs joined by '&', e.g. a=1&b=2 becomes
                        // {a=1, b=2} in insertion order; a repeated key keeps its last value.
                        List pairs = StringUtils.split(str, new String[]{"&"}, 0, 6);
                        int capacity = CopyMap.capacityFor(CollectionUtils.transform(pairs, 10));
                        // The map starts at capacity 16, or larger when sized from the pair count.
                        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                        for (Object pair : pairs) {
                            List parts = StringUtils.split((String) pair, new String[]{"="}, 0, 6);
                            linkedHashMap.put((String) parts.get(0), (String) parts.get(1));
                        }
                        TagHolder.instance.log("WeChat Login Success");
                        valueHolder.set(null, new SuccessResult(linkedHashMap));
                    }
                } else {
                    valueHolder.set(null, CancelResult.INSTANCE);
                }
            }
            SoftReference softReference = state.activityRef;
            if (softReference != null) {
                Activity activity = (Activity) softReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void deleteConnections(int i) {
        ((SQLiteDatabase) this.target).execSQL("DELETE FROM filedownloaderConnection WHERE id = " + i);
    }

    /**
     * Kind 13: returns a connection to the configured database when str names it. With no
     * configured name only ':memory:' is accepted; otherwise str must equal the name or match it
     * after StringUtils.afterLast on '/'. A mismatch logs and returns null.
     */
    @Override
    public SqlConnection openDriver(String str) {
        str.getClass();
        DriverConfig driverConfig = (DriverConfig) this.target;
        String databaseName = driverConfig.getDatabaseName();
        if (databaseName == null) {
            if (!str.equals(":memory:")) {
                ErrorLog.error(MathUtils.format("This driver is configured to open an in-memory database but a file-based named '", str, "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(str) && !StringUtils.afterLast(databaseName, '/', databaseName).equals(StringUtils.afterLast(str, '/', str))) {
            WarningLog.warn("This driver is configured to open a database named '", driverConfig.getDatabaseName(), "' but '", str, "' was requested.");
            return null;
        }
        return new SqliteConnection(driverConfig.createDatabase());
    }

    /**
     * True when at least one filedownloader row had _id i; connection rows are left in place.
     */
    @Override
    public boolean remove(int i) {
        return ((SQLiteDatabase) this.target).delete("filedownloader", "_id = ?", new String[]{String.valueOf(i)}) != 0;
    }

    /**
     * Stores the exception's toString with status 5, leaving sofar as it was.
     */
    @Override
    public void markFailed(int i, Exception exc) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("errMsg", exc.toString());
        contentValues.put("status", (byte) 5);
        updateById(i, contentValues);
    }

    @Override
    public void startActivity(Intent intent) {
        ((Activity) this.target).startActivity(intent);
    }

    @Override
    public void onTransition(int i) {
    }

    @Override
    public void startActivityForResult(Intent intent, int i) {
        ((Activity) this.target).startActivityForResult(intent, i);
    }

    /**
     * Marks id i with status 2 and stores the final total, etag and filename.
     */
    @Override
    public void markCompletedInfo(long j, String str, String str2, int i) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", (byte) 2);
        contentValues.put("total", Long.valueOf(j));
        contentValues.put("etag", str);
        contentValues.put("filename", str2);
        updateById(i, contentValues);
    }

    /**
     * exp(deceleration / (ratio - 1)) times 1000 is truncated to whole milliseconds by the long
     * cast, then multiplied by 1,000,000 to give nanoseconds.
     */
    @Override
    public long toNanos(float f) {
        return ((long) (Math.exp(((FlingModel) this.target).deceleration(f) / (Physics.ratio - 1.0d)) * 1000.0d)) * 1000000;
    }

    /**
     * Total travel is exp(ratio / (ratio - 1) * deceleration) times stiffness and scaledMass,
     * signed by velocity f2 and added to the start position f.
     */
    @Override
    public float computeDistance(float f, float f2) {
        FlingModel flingModel = (FlingModel) this.target;
        double deceleration = flingModel.deceleration(f2);
        double ratio = Physics.ratio;
        double scale = flingModel.stiffness * flingModel.scaledMass;
        float distance = (float) (Math.exp(ratio / (ratio - 1.0d) * deceleration) * scale);
        return Math.signum(f2) * distance + f;
    }

    public DownloadRecordStore(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 1 holds an empty Region, kind 10 opens the writable database filedownloader.db through
     * DownloadDbHelper for the storage methods, and any other kind an empty LinkedHashSet.
     */
    public DownloadRecordStore(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.target = new Region();
                return;
            case 10:
                this.target = new DownloadDbHelper(EdgeRouter.appContext, "filedownloader.db", null, 4).getWritableDatabase();
                return;
            default:
                this.target = new LinkedHashSet();
                return;
        }
    }

    /**
     * Kind 9: the FlingModel takes its stiffness from FlingDefaults.friction, and scaledMass grows
     * linearly with the density value.
     */
    public DownloadRecordStore(Density density) {
        this.kind = 9;
        float friction = FlingDefaults.friction;
        FlingModel flingModel = new FlingModel();
        flingModel.stiffness = friction;
        float scale = density.getDensity();
        float ratio = Physics.ratio;
        flingModel.scaledMass = scale * 386.0878f * 160.0f * 0.84f;
        this.target = flingModel;
    }

    public DownloadRecordStore(DriverConfig driverConfig) {
        this.kind = 13;
        driverConfig.getClass();
        this.target = driverConfig;
    }

    public DownloadRecordStore(MarkdownOptions source, Map map, AbstractListener abstractListener, int i) {
        this.kind = 12;
        source.getClass();
        map.getClass();
        this.target = new MarkdownParser(source, map, abstractListener, i, 8);
    }

    /**
     * On API 30 and above target is a KeyboardControllerImpl30 over the view; below that it is a
     * kind 7 instance whose target is the view, which serves hideKeyboard and requestFocusAndShow.
     */
    public DownloadRecordStore(View view) {
        this.kind = 8;
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardControllerImpl30 windowInsetsHolder = new KeyboardControllerImpl30(7, view);
            windowInsetsHolder.c = view;
            this.target = windowInsetsHolder;
            return;
        }
        this.target = new DownloadRecordStore(7, view);
    }

    public DownloadRecordStore(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 16: no core threads and no thread limit; the SynchronousQueue hands each task straight
     * to a thread, creating one when none is idle, and idle threads end after 60 seconds.
     */
    public DownloadRecordStore(ThreadFactoryProvider threadFactoryProvider) {
        this.kind = 16;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactoryProvider);
    }

    /**
     * Kind 23: with a Vec3 each component gets its own ArcSegment (kind 20), otherwise one segment
     * (kind 21) serves all; the result is wrapped in the VectorizedSpec that the interpolation
     * methods delegate to.
     */
    public DownloadRecordStore(float f, float f2, Vec3 vec3) {
        this.kind = 23;
        int[] flags = Defaults.flags;
        DownloadRecordStore downloadRecordStore = vec3 != null ? new DownloadRecordStore(vec3, f, f2) : new DownloadRecordStore(f, f2);
        this.target = new VectorizedSpec(downloadRecordStore);
    }

    public DownloadRecordStore(Vec3 vec3, float f, float f2) {
        this.kind = 20;
        ArcSegment[] arcSegments = new ArcSegment[vec3.size()];
        int length = arcSegments.length;
        for (int i = 0; i < length; i++) {
            arcSegments[i] = new ArcSegment(f, f2, vec3.at(i));
        }
        this.target = arcSegments;
    }

    public DownloadRecordStore(float f, float f2) {
        this.kind = 21;
        this.target = new ArcSegment(f, f2, 0.01f);
    }

    public DownloadRecordStore(SideSheetBehavior sideSheetBehavior) {
        this.kind = 4;
        this.target = sideSheetBehavior;
        new DeferredAction(14, this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
