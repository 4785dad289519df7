/*
 * Wraps one delegate object, chosen by an integer kind, and gives it many unrelated behaviours:
 * image request options, memory-cache keys and lookups, big-endian-style table parsing over a
 * ReaderBuffer, pointer-change tracking, profile-install logging and editor-host scoped reads.
 * Each instance method casts the delegate to the one type it needs, so a caller must only use
 * methods that match the delegate its constructor stored; any other call fails with a
 * ClassCastException. The table readers call one another by absolute offsets: readLookupTable uses
 * readIntList and readClassRules, and readLayoutTable uses readIntMap, readIntList and
 * readCoverage. The static helpers take a renderer or plain values and keep no state of their own.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.Magnifier;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements several callback interfaces so that one object can be registered for whichever role
 * its delegate supports.
 */
public class LayoutRenderer implements PlaceholderTarget, OptionalFinder, CompressedProfileLogger, ResultListener, Marker, TimestampSource {
    /**
     * Set once by a constructor and never replaced; its runtime type decides which methods work.
     */
    public final Object delegate;
    /**
     * Selects the delegate type in the kind-switching constructor and in getDelegate, where 12
     * means DiagramData and any other value means ManagedValues.
     */
    public final int kind;

    /**
     * The byte argument only tells this constructor apart from the (int, Object) one. Kinds 8, 19,
     * 21, 22 and 25 get fresh collections or state; every other kind gets a ManagedValues store
     * that is entered here.
     */
    public LayoutRenderer(int kind, byte b) {
        this.kind = kind;
        switch (kind) {
            case 8:
                // Kind 8 builds an LruMap with initial capacity 134, load factor 0.75 and the
                // third flag set to true.
                this.delegate = new LruMap(134, 0.75f, true);
                return;
            case 19:
                this.delegate = new ValueTable(20);
                return;
            case 21:
                this.delegate = new ResultMap(null);
                return;
            case 22:
                ProcessorState initialState = new ProcessorState(Empty.INSTANCE, null);
                // Kind 22 starts with an empty processor list and no sorted list, which
                // notifyListeners fills in on its first call.
                this.delegate = new AtomicReference<>(initialState);
                return;
            case 25:
                this.delegate = new SparseArray();
                return;
            default:
                ManagedValues managedValues = new ManagedValues(0);
                this.delegate = managedValues;
                // The store may enter composition only once.
                if (!managedValues.released) {
                    // A store that is already released is skipped without error, but entering one
                    // that is already marked entered is reported as a failure.
                    if (managedValues.entered) {
                        Failures.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    managedValues.enter();
                    // The flag is set after enter() returns, so a second enter attempt on this
                    // same store fails.
                    managedValues.entered = true;
                }
                return;
        }
    }

    /**
     * Needs a delegate of type ItemContentHolder. The index is passed both to the factory and into
     * the IndexedContent, together with the key of the value that was read.
     */
    public static SerializerConfig resolveValue(LayoutRenderer renderer, int index) {
        ItemContentHolder holder = (ItemContentHolder) renderer.delegate;
        // The current host and its callback are captured before the switch so that restoreCurrent
        // can put back exactly what was active.
        EditorHost host = EditorRegistry.currentHost();
        Callback observer = host != null ? host.getCallback() : null;
        EditorHost previous = EditorRegistry.makeCurrent(host);
        SettingsValue value;
        // Reads the current value with the previous host restored afterwards.
        try {
            value = (SettingsValue) holder.stateFlow.getValue();
        } finally {
            EditorRegistry.restoreCurrent(host, previous, observer);
        }
        // The factory call runs after the previous host has been restored, so only the state read
        // is scoped to the host.
        return holder.factory.create(index, value.itemKey, holder.key, new IndexedContent(index, value));
    }

    /**
     * Accepts seven diagram types. It differs from isClassDiagramType only in leaving out Class.
     */
    public static boolean isSupportedDiagram(DiagramType diagramType) {
        return diagramType == DiagramType.Flowchart || diagramType == DiagramType.Er || diagramType == DiagramType.State || diagramType == DiagramType.Requirement || diagramType == DiagramType.Architecture || diagramType == DiagramType.C4 || diagramType == DiagramType.Block;
    }

    /**
     * Accepts the same seven types as isSupportedDiagram plus Class, eight in all.
     */
    public static boolean isClassDiagramType(DiagramType diagramType) {
        return diagramType == DiagramType.Flowchart || diagramType == DiagramType.Er || diagramType == DiagramType.State || diagramType == DiagramType.Class || diagramType == DiagramType.Requirement || diagramType == DiagramType.Architecture || diagramType == DiagramType.C4 || diagramType == DiagramType.Block;
    }

    /**
     * Always returns an error result that carries the request and the throwable with no drawable.
     * The logger reads in both branches do not affect what is returned.
     */
    public static final ImageErrorResult createErrorResult(final ImageRequest imageRequest, Throwable th) {
        if (th instanceof ImageException) {
            imageRequest.getClass();
            Logger logger = imageRequest.logger;
            logger.getClass();
            Logger defaultLogger = Defaults.logger;
            logger.getClass();
        } else {
            imageRequest.logger.getClass();
            Logger defaultLogger = Defaults.logger;
        }
        return new ImageErrorResult(null, imageRequest, th);
    }

    /**
     * Wraps the decoded bitmap in a BitmapDrawable that uses the request context's resources, and
     * always reports the memory cache as the data source.
     */
    public static final BitmapResult createBitmapResult(BitmapLoad bitmapLoad, final ImageRequest imageRequest, MemoryCacheKey cacheKey, ImageResult imageResult) {
        Bitmap bitmap = imageResult.bitmap;
        Map map = imageResult.extras;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(imageRequest.context.getResources(), bitmap);
        Object obj = map.get("coil#disk_cache_key");
        Boolean bool = null;
        // A disk-cache-key extra that is missing or is not a String becomes null.
        String str = obj instanceof String ? (String) obj : null;
        Object obj2 = map.get("coil#is_sampled");
        if (obj2 instanceof Boolean) {
            bool = (Boolean) obj2;
        }
        // A sampled flag that is missing or is not a Boolean counts as false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        Bitmap.Config[] supportedConfigs = Bitmaps.SUPPORTED_CONFIGS;
        // The cached flag is true only when a BitmapLoad was given and it reports cached.
        boolean z = bitmapLoad != null && bitmapLoad.cached;
        ImageDataSource dataSource = ImageDataSource.MEMORY_CACHE;
        return new BitmapResult(bitmapDrawable, imageRequest, dataSource, cacheKey, str, booleanValue, z);
    }

    /**
     * Needs the renderer's delegate to be a ReaderBuffer. It returns the signed 16-bit value at
     * the cursor and then moves the cursor 4 bytes, so each call consumes one 4-byte record. For
     * example, a cursor at 10 reads bytes 10 to 11 and is left at 14.
     */
    public static final int readInt(LayoutRenderer renderer, Cursor cursor) {
        ReaderBuffer buffer = (ReaderBuffer) renderer.delegate;
        int value = buffer.readShort(cursor.position);
        cursor.position += 4;
        return value;
    }

    /**
     * Only the packed position is used. The high 32 bits hold x and the low 32 bits hold y, each
     * as raw float bits.
     */
    public void showMagnifier(float f2, long j2, long j3) {
        // The source position is packed as two float bit patterns in one long.
        ((Magnifier) this.delegate).show(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 0xFFFFFFFFL)));
    }

    /**
     * Needs a Semaphore delegate. If the network cache policy is enabled but the semaphore reports
     * no availability after update, it returns a copy of the options with the network policy set
     * to DISABLED. In every other case it returns the same options object.
     */
    public ImageRequestOptions withHardwareDisabled(ImageRequestOptions options) {
        ImageRequestOptions result = options;
        Bitmap.Config config0 = options.config;
        CachePolicy networkPolicy = options.networkCachePolicy;
        Bitmap.Config config = Bitmap.Config.HARDWARE;
        boolean disabled = false;
        if (networkPolicy.enabled) {
            Semaphore semaphore = (Semaphore) this.delegate;
            boolean available;
            // update and the read of available happen under the semaphore's own lock, so the flag
            // that is read matches that update.
            synchronized (semaphore) {
                semaphore.update();
                available = semaphore.available;
            }
            if (!available) {
                networkPolicy = CachePolicy.DISABLED;
                disabled = true;
            }
        }
        if (disabled) {
            Context context = options.context;
            ColorSpace colorSpace = options.colorSpace;
            ImageSize size = options.size;
            Precision precision = options.precision;
            boolean allowInexactSize = options.allowInexactSize;
            boolean allowRgb565 = options.allowRgb565;
            boolean premultipliedAlpha = options.premultipliedAlpha;
            String str = options.diskCacheKey;
            Headers headers = options.headers;
            Tags tags = options.tags;
            Parameters parameters = options.parameters;
            CachePolicy memoryPolicy = options.memoryCachePolicy;
            CachePolicy diskPolicy = options.diskCachePolicy;
            // Every field except the network policy is carried over unchanged, and the constructor
            // argument order must match createRequestOptions.
            result = new ImageRequestOptions(context, config0, colorSpace, size, precision, allowInexactSize, allowRgb565, premultipliedAlpha, str, headers, tags, parameters, memoryPolicy, diskPolicy, networkPolicy);
        }
        return result;
    }

    @Override
    public void setPlaceholder(Drawable drawable) {
        // Needs a PlaceholderState delegate. The drawable is mutated first so that changes made
        // through the stored state do not affect other users of the same drawable's shared state.
        // A null drawable stores a null wrapper.
        ValueHolder stateHolder = ((PlaceholderState) this.delegate).state;
        stateHolder.setValue(ImageStateHelper.copyWith((ImageState) stateHolder.getValue(), null, drawable != null ? new ImageStateWrapper(drawable.mutate()) : null, 3));
    }

    /**
     * Packs the magnifier width into the high 32 bits and its height into the low 32 bits. For
     * example, width 200 and height 100 give (200 << 32) | 100.
     */
    public long getMagnifierSize() {
        Magnifier magnifier = (Magnifier) this.delegate;
        return ((long) magnifier.getWidth()) << 32 | (magnifier.getHeight() & 0xFFFFFFFFL);
    }

    /**
     * Both casts must produce a ValueStore. Kind 12 expects DiagramData and every other kind
     * expects ManagedValues.
     */
    public ValueStore getDelegate() {
        int currentKind = this.kind;
        Object obj = this.delegate;
        switch (currentKind) {
            case 12:
                return (DiagramData) obj;
            default:
                return (ManagedValues) obj;
        }
    }

    @Override
    public long getTimestamp() {
        return ((TimestampHolder) this.delegate).timestamp;
    }

    /**
     * Needs a CacheEntryHolder delegate whose store is a CacheStore. Completing the holder and
     * looking up its key happen under one lock on the store. A missing item gives null instead of
     * an empty entry.
     */
    public CachedEntry getCachedEntry() {
        CacheEntryHolder holder = (CacheEntryHolder) this.delegate;
        CacheStore store = (CacheStore) holder.store;
        CacheItem item;
        synchronized (store) {
            holder.complete(true);
            String str = ((CacheKeyHolder) holder.entry).key;
            item = store.find(str);
        }
        if (item == null) {
            return null;
        }
        return new CachedEntry(item);
    }

    @Override
    public Object findOptional(Object obj) {
        ImageKey imageKey = (ImageKey) obj;
        // A null result from the delegate becomes Optional.empty().
        return Optional.ofNullable(((OptionalFinder) this.delegate).findOptional(imageKey));
    }

    // Returns the memory-cached image for the key if it still fits the requested size.
    public ImageResult readFromMemoryCache(ImageRequest imageRequest, MemoryCacheKey cacheKey, ImageSize size, Precision precision) {
        // A disabled memory policy skips the lookup completely.
        if (!imageRequest.memoryCachePolicy.enabled) {
            return null;
        }
        ImageMemoryCache memoryCache = (ImageMemoryCache) ((ImageKeyHolder) this.delegate).memoryCache.getValue();
        ImageResult cached = null;
        lookup:
        if (memoryCache != null) {
            // The strong cache is checked first, and the weak cache is used only when it misses.
            cached = memoryCache.strongCache.get(cacheKey);
            if (cached == null) {
                LookupTable weakCache = memoryCache.weakCache;
                synchronized (weakCache) {
                    ArrayList entries = (ArrayList) weakCache.entries.get(cacheKey);
                    if (entries != null) {
                        int count = entries.size();
                        for (int i = 0; i < count; i++) {
                            // Returns the first weak entry whose bitmap has not been cleared. If
                            // every entry is cleared, the result stays null.
                            WeakBitmapEntry entry = (WeakBitmapEntry) entries.get(i);
                            Bitmap bitmap = (Bitmap) entry.bitmap.get();
                            cached = bitmap != null ? new ImageResult(bitmap, entry.extras) : null;
                            if (cached != null) {
                                break;
                            }
                        }
                        // Periodically drops cleared references.
                        if (weakCache.accessCount++ >= 10) {
                            weakCache.prune();
                        }
                        break lookup;
                    }
                }
                // Reached only when the weak cache has no list for the key, so the miss becomes
                // null.
                cached = null;
            }
        }
        if (cached == null) {
            return null;
        }
        Bitmap bitmap = cached.bitmap;
        Bitmap.Config config = bitmap.getConfig();
        boolean valid;
        check:
        if ((config == null ? Bitmap.Config.ARGB_8888 : config) == Bitmap.Config.HARDWARE && !imageRequest.allowHardware) {
            valid = false;
        } else {
            Object sampledValue = cached.extras.get("coil#is_sampled");
            Boolean sampled = sampledValue instanceof Boolean ? (Boolean) sampledValue : null;
            boolean isSampled = sampled != null ? sampled : false;
            // For the original size, a cached bitmap is valid only if it was not sampled down.
            if (CoroutineUtils.areEqual(size, ImageSize.ORIGINAL)) {
                valid = !isSampled;
            } else {
                String transformationSize = (String) cacheKey.extras.get("coil#transformation_size");
                if (transformationSize != null) {
                    // When the key recorded a transformation size, only an exact string match with
                    // the requested size counts.
                    valid = transformationSize.equals(size.toString());
                } else {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    ImageDimension widthDimension = size.width;
                    // A dimension that is not given in pixels becomes Integer.MAX_VALUE, which the
                    // exact check below treats as unbounded.
                    int targetWidth = widthDimension instanceof PixelDimension ? ((PixelDimension) widthDimension).px : Integer.MAX_VALUE;
                    ImageDimension heightDimension = size.height;
                    int targetHeight = heightDimension instanceof PixelDimension ? ((PixelDimension) heightDimension).px : Integer.MAX_VALUE;
                    double multiplier = DecodeUtils.computeSizeMultiplier(width, height, targetWidth, targetHeight, precision);
                    boolean inexact = Defaults.allowsInexactSize(imageRequest);
                    if (inexact) {
                        double clamped = multiplier > 1.0 ? 1.0 : multiplier;
                        // With inexact sizing, the multiplier is capped at 1 and either scaled
                        // side being within 1 px of its target is enough. For example, a 100x50
                        // bitmap with a capped multiplier of 1 and a target width of 101 passes.
                        if (Math.abs(targetWidth - width * clamped) <= 1.0 || Math.abs(targetHeight - clamped * height) <= 1.0) {
                            valid = true;
                            break check;
                        }
                    } else if ((targetWidth == Integer.MIN_VALUE || targetWidth == Integer.MAX_VALUE || Math.abs(targetWidth - width) <= 1)
                            && (targetHeight == Integer.MIN_VALUE || targetHeight == Integer.MAX_VALUE || Math.abs(targetHeight - height) <= 1)) {
                        valid = true;
                        break check;
                    }
                    // Fallback when no side matched: the multiplier must be exactly 1 or inexact
                    // sizing must be allowed, and a sampled bitmap fails if it would need
                    // enlarging.
                    valid = (multiplier == 1.0 || inexact) && (!(multiplier > 1.0) || !isSampled);
                }
            }
        }
        return valid ? cached : null;
    }

    @Override
    public void onProfileCompressed() {
        // Logs one fixed diagnostic message at debug level.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    /**
     * Needs an ImageKeyHolder delegate. The first keyer whose registered class matches obj and
     * that produces a non-null string supplies the key base; if none does, the result is null.
     * Keyer kind 0 treats obj as a File and every other kind treats it as a Uri.
     */
    public final MemoryCacheKey buildCacheKey(ImageRequest imageRequest, Object obj, ImageRequestOptions options, RequestEvents events) {
        String str = null;
        imageRequest.getClass();
        List list = imageRequest.transformations;
        List keyers = ((ImageKeyHolder) this.delegate).components.keyers;
        int size = keyers.size();
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) keyers.get(i);
            Keyer keyer = (Keyer) pair.first;
            if (((Class) pair.second).isAssignableFrom(obj.getClass())) {
                keyer.getClass();
                if (keyer.kind == 0) {
                    File file = (File) obj;
                    // The modification time makes a changed file give a new key. For example, path
                    // /a/b.png modified at 1000 gives "/a/b.png:1000".
                    str = file.getPath() + ':' + file.lastModified();
                } else {
                    Uri uri = (Uri) obj;
                    if (CoroutineUtils.areEqual(uri.getScheme(), "android.resource")) {
                        // Resources can differ between day and night mode.
                        Configuration configuration = options.context.getResources().getConfiguration();
                        Bitmap.Config[] supportedConfigs = Bitmaps.SUPPORTED_CONFIGS;
                        // 48 is the night-mode mask of uiMode. For example, night mode (32) gives
                        // "uri-32", so day and night get different keys.
                        str = uri + "-" + (configuration.uiMode & 48);
                    } else {
                        str = uri.toString();
                    }
                }
                if (str != null) {
                    break;
                }
            }
        }
        if (str == null) {
            return null;
        }
        // An empty parameter map gives the shared empty map.
        Map parameterMap = imageRequest.parameters.entries;
        Map emptyMap = EmptyMap.INSTANCE;
        Map mapA;
        if (parameterMap.isEmpty()) {
            mapA = emptyMap;
        } else {
            mapA = new LinkedHashMap();
            Iterator it = parameterMap.entrySet().iterator();
            if (it.hasNext()) {
                ((Map.Entry) it.next()).getValue().getClass();
                Assertions.unreachable();
                return null;
            }
        }
        // With no transformations and no parameters, the key carries only the base string.
        if (list.isEmpty() && mapA.isEmpty()) {
            return new MemoryCacheKey(str, emptyMap);
        }
        Map linkedHashMap2 = new LinkedHashMap(mapA);
        if (!list.isEmpty()) {
            if (list.size() > 0) {
                list.get(0).getClass();
                Assertions.unreachable();
                return null;
            }
            // When there are transformations, the target size is stored in the key, and
            // readFromMemoryCache compares it by string.
            linkedHashMap2.put("coil#transformation_size", options.size.toString());
        }
        return new MemoryCacheKey(str, linkedHashMap2);
    }

    /**
     * Needs an AutofillManager delegate and passes the virtual id and visibility through
     * unchanged.
     */
    public void notifyVisibilityChanged(View view, int virtualId, boolean visible) {
        ((AutofillManager) this.delegate).notifyViewVisibilityChanged(view, virtualId, visible);
    }

    /**
     * Builds decode options from the request for the given size, with no color space and no disk
     * cache key.
     */
    public final ImageRequestOptions createRequestOptions(ImageRequest imageRequest, ImageSize size) {
        Bitmap.Config config;
        List list = imageRequest.transformations;
        Bitmap.Config config2 = imageRequest.bitmapConfig;
        // The requested config is kept when there are no transformations or it is in the supported
        // set. Otherwise ARGB_8888 is forced.
        if (list.isEmpty() || ArrayUtil.contains(Bitmaps.SUPPORTED_CONFIGS, config2)) {
            config = Bitmap.Config.HARDWARE;
            // Of the kept configs, only HARDWARE on a request that disallows hardware is replaced,
            // and it is replaced by ARGB_8888.
            if (config2 != config || config2 != config || imageRequest.allowHardware) {
                config = config2;
            } else {
                config = Bitmap.Config.ARGB_8888;
            }
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        ImageDimension width = size.width;
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // If either side of the size is undefined, precision falls back to FIT whatever the
        // request asked for.
        Precision precision = (!width.equals(undefined) && !size.height.equals(undefined)) ? imageRequest.precision : Precision.FIT;
        // RGB_565 is allowed only if the request allows it, there are no transformations and the
        // config is not ALPHA_8.
        boolean z = imageRequest.allowRgb565 && imageRequest.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new ImageRequestOptions(imageRequest.context, config, null, size, precision, Defaults.allowsInexactSize(imageRequest), z, imageRequest.premultipliedAlpha, null, imageRequest.headers, imageRequest.tags, imageRequest.parameters, imageRequest.memoryCachePolicy, imageRequest.diskCachePolicy, imageRequest.networkCachePolicy);
    }

    /**
     * The unsigned 16-bit value at the offset selects the layout. Any value other than 1 or 2
     * gives an empty list.
     */
    public List readIntList(int offset) {
        ReaderBuffer buffer = (ReaderBuffer) this.delegate;
        int format = buffer.readUnsignedShort(offset);
        if (format == 1) {
            // Format 1: a plain list of values.
            IntProgression range = NumberUtil.until(0, buffer.readUnsignedShort(offset + 2));
            ArrayList arrayList = new ArrayList(CollectionsJava.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (true) {
                ArrayGapBuffer rangeIterator = (ArrayGapBuffer) it;
                if (!rangeIterator.hasMore) {
                    return arrayList;
                }
                arrayList.add(Integer.valueOf(buffer.readUnsignedShort((rangeIterator.nextInt() * 2) + (offset + 4))));
            }
        }
        if (format != 2) {
            return Empty.INSTANCE;
        }
        // Format 2: inclusive ranges of values.
        int rangeCount = buffer.readUnsignedShort(offset + 2);
        ArrayList arrayList2 = new ArrayList();
        for (int i3 = 0; i3 < rangeCount; i3++) {
            int i4 = (i3 * 6) + offset + 4;
            int start = buffer.readUnsignedShort(i4);
            int end = buffer.readUnsignedShort(i4 + 2);
            // A range with start greater than end adds nothing. Start 5 and end 7 add 5, 6 and 7.
            if (start <= end) {
                for (int i5 = start; ; i5++) {
                    arrayList2.add(Integer.valueOf(i5));
                    if (i5 == end) {
                        break;
                    }
                }
            }
        }
        return arrayList2;
    }

    /**
     * Reads a key list at a relative offset stored at the start, a count, and signed 16-bit values
     * in 4-byte records from offset+4. Only min(count, list size) pairs are taken, so a short list
     * limits the pairs.
     */
    public void readIntMap(int offset) {
        ReaderBuffer buffer = (ReaderBuffer) this.delegate;
        int listOffset = buffer.readUnsignedShort(offset);
        int count = buffer.readUnsignedShort(offset + 2);
        List<Integer> keys = readIntList(offset + listOffset);
        Map linkedHashMap = new LinkedHashMap();
        int iMin = Math.min(count, keys.size());
        for (int i3 = 0; i3 < iMin; i3++) {
            int value = buffer.readShort((i3 * 4) + offset + 4);
            linkedHashMap.put(keys.get(i3), Integer.valueOf(value));
        }
    }

    /**
     * Reads an optional assembly offset, a count of 4-byte range records from offset+4, and an
     * assembly block. An offset of 0 means the block is absent and gives null.
     */
    public ClassRules readClassRules(int offset) {
        ReaderBuffer buffer = (ReaderBuffer) this.delegate;
        int assemblyOffset = buffer.readUnsignedShort(offset);
        int rangeCount = buffer.readUnsignedShort(offset + 2);
        ArrayList arrayList = new ArrayList();
        for (int i3 = 0; i3 < rangeCount; i3++) {
            int i4 = (i3 * 4) + offset + 4;
            arrayList.add(new ClassRange(buffer.readUnsignedShort(i4), buffer.readUnsignedShort(i4 + 2)));
        }
        GlyphAssemblyData assembly = null;
        if (assemblyOffset != 0) {
            int i3 = offset + assemblyOffset;
            // The block begins with a signed correction. Its entry count is at +4, so bytes +2 and
            // +3 are not read.
            int correction = buffer.readShort(i3);
            int entryCount = buffer.readUnsignedShort(i3 + 4);
            ArrayList arrayList2 = new ArrayList();
            for (int i5 = 0; i5 < entryCount; i5++) {
                int i6 = (i5 * 10) + i3 + 6;
                // Each 10-byte entry holds four unsigned fields and a flag, which is only bit 0 of
                // the fifth field.
                arrayList2.add(new ClassRuleEntry(buffer.readUnsignedShort(i6), buffer.readUnsignedShort(i6 + 2), buffer.readUnsignedShort(i6 + 4), buffer.readUnsignedShort(i6 + 6), (buffer.readUnsignedShort(i6 + 8) & 1) != 0));
            }
            assembly = new GlyphAssemblyData(correction, arrayList2);
        }
        return new ClassRules(assembly, arrayList);
    }

    // Four header values, then 4-byte value records, then one trailing value.
    public MetricsTable readMetrics(int offset) {
        // The cursor tracks the position that the static readInt advances.
        Cursor cursor = new Cursor();
        cursor.position = offset;
        ReaderBuffer buffer = (ReaderBuffer) this.delegate;
        int first = buffer.readShort(offset);
        int i6 = offset + 2;
        cursor.position = i6;
        int second = buffer.readShort(i6);
        int i7 = i6 + 2;
        cursor.position = i7;
        int third = buffer.readUnsignedShort(i7);
        int i8 = i7 + 2;
        cursor.position = i8;
        int fourth = buffer.readUnsignedShort(i8);
        int i9 = i8 + 2;
        // The cursor starts at offset+10, so the two bytes at offset+8 are not read.
        cursor.position = i9 + 2;
        // Java evaluates arguments left to right, so the 51 readInt calls consume consecutive
        // 4-byte records from offset+10. The trailing signed value is then read, without
        // advancing, at offset+214.
        return new MetricsTable(first, second, third, fourth, readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor),
                readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor),
                readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor),
                readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor),
                readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor),
                readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor),
                readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), readInt(this, cursor), buffer.readShort(cursor.position));
    }

    /**
     * Four unsigned offsets, each relative to the start offset, locate optional sections, and a 0
     * offset skips that section.
     */
    public ValueTable readLayoutTable(int offset) {
        ReaderBuffer buffer = (ReaderBuffer) this.delegate;
        int firstMapOffset = buffer.readUnsignedShort(offset);
        int secondMapOffset = buffer.readUnsignedShort(offset + 2);
        int listOffset = buffer.readUnsignedShort(offset + 4);
        int cornerOffset = buffer.readUnsignedShort(offset + 6);
        if (firstMapOffset != 0) {
            readIntMap(offset + firstMapOffset);
        }
        if (secondMapOffset != 0) {
            readIntMap(offset + secondMapOffset);
        }
        if (listOffset != 0) {
            CollectionKt.toSet((Iterable) readIntList(offset + listOffset));
        }
        if (cornerOffset != 0) {
            int i3 = offset + cornerOffset;
            int keysOffset = buffer.readUnsignedShort(i3);
            int count = buffer.readUnsignedShort(i3 + 2);
            // Corner records are keyed by the list at keysOffset, and only min(count, list size)
            // of them are read.
            List keys = readIntList(i3 + keysOffset);
            Map linkedHashMap = new LinkedHashMap();
            int iMin = Math.min(count, keys.size());
            for (int i5 = 0; i5 < iMin; i5++) {
                // Each corner record is 8 bytes and holds four coverage offsets relative to i3. A
                // 0 offset gives null for that corner.
                int i6 = (i5 * 8) + i3 + 4;
                int topRight = buffer.readUnsignedShort(i6);
                int topLeft = buffer.readUnsignedShort(i6 + 2);
                int bottomRight = buffer.readUnsignedShort(i6 + 4);
                int bottomLeft = buffer.readUnsignedShort(i6 + 6);
                Object key = keys.get(i5);
                linkedHashMap.put(key, new CornerTables(topRight != 0 ? readCoverage(i3 + topRight) : null,
                        topLeft != 0 ? readCoverage(i3 + topLeft) : null,
                        bottomRight != 0 ? readCoverage(i3 + bottomRight) : null,
                        bottomLeft != 0 ? readCoverage(i3 + bottomLeft) : null));
            }
        }
        return new ValueTable(18);
    }

    /**
     * The count is read at the offset, and the values are signed 16-bit numbers in 4-byte steps
     * from offset+2.
     */
    public CoverageTable readCoverage(int offset) {
        ReaderBuffer buffer = (ReaderBuffer) this.delegate;
        int count = buffer.readUnsignedShort(offset);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int i3 = offset + 2;
        for (int i4 = 0; i4 < count; i4++) {
            arrayList.add(Integer.valueOf(buffer.readShort(i3)));
            i3 += 4;
        }
        // The second list holds one value more than the first.
        int i5 = 0;
        // Reads values with i5 running from 0 to count inclusive, continuing from where the first
        // list ended. For example, a count of 2 reads the first list at +2 and +6 and the second
        // at +10, +14 and +18.
        if (count >= 0) {
            while (true) {
                arrayList2.add(Integer.valueOf(buffer.readShort(i3)));
                i3 += 4;
                if (i5 == count) {
                    break;
                }
                i5++;
            }
        }
        return new CoverageTable(arrayList, arrayList2);
    }

    /**
     * The header is followed by two list offsets and two counts. The vertical rule offsets start
     * at offset+10, and the horizontal ones follow at offset+10+2*verticalCount, so a vertical
     * count of 3 puts them at offset+16.
     */
    public LookupTable readLookupTable(int offset) {
        ReaderBuffer buffer = (ReaderBuffer) this.delegate;
        int header = buffer.readUnsignedShort(offset);
        int verticalListOffset = buffer.readUnsignedShort(offset + 2);
        int horizontalListOffset = buffer.readUnsignedShort(offset + 4);
        int verticalCount = buffer.readUnsignedShort(offset + 6);
        int horizontalCount = buffer.readUnsignedShort(offset + 8);
        List horizontalList = Empty.INSTANCE;
        List arrayList = horizontalList;
        // Without a vertical list, iMin is 0 and no vertical rules are read.
        if (verticalListOffset != 0) {
            arrayList = readIntList(offset + verticalListOffset);
        }
        Map linkedHashMap = new LinkedHashMap();
        int i3 = offset + 10;
        int iMin = Math.min(verticalCount, arrayList.size());
        for (int i4 = 0; i4 < iMin; i4++) {
            int rulesOffset = buffer.readUnsignedShort((i4 * 2) + i3);
            // A zero rule offset leaves out that key instead of mapping it to empty rules.
            if (rulesOffset != 0) {
                linkedHashMap.put(arrayList.get(i4), readClassRules(offset + rulesOffset));
            }
        }
        if (horizontalListOffset != 0) {
            horizontalList = readIntList(offset + horizontalListOffset);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        int size = (verticalCount * 2) + i3;
        int iMin2 = Math.min(horizontalCount, horizontalList.size());
        for (int i5 = 0; i5 < iMin2; i5++) {
            int rulesOffset = buffer.readUnsignedShort((i5 * 2) + size);
            if (rulesOffset != 0) {
                linkedHashMap2.put(horizontalList.get(i5), readClassRules(offset + rulesOffset));
            }
        }
        return new LookupTable(header, linkedHashMap, linkedHashMap2);
    }

    public void notifyListeners(ChannelTable table) {
        table.getClass();
        // Holds the shared ProcessorState, which kind 22 creates with an empty list.
        AtomicReference atomicReference = (AtomicReference) this.delegate;
        List sorted;
        // Sorts the processors once and stores the sorted list in the shared state.
        update:
        while (true) {
            ProcessorState state = (ProcessorState) atomicReference.get();
            sorted = state.sortedProcessors;
            List processors = state.processors;
            // Once any caller has stored a sorted list, later calls reuse it without sorting
            // again.
            if (sorted != null) {
                break;
            }
            sorted = CollectionKt.sortedWith((Iterable) processors, new SortKey(27));
            processors.getClass();
            ProcessorState updated = new ProcessorState(processors, sorted);
            do {
                // If the swap fails because another thread replaced the state, the outer loop
                // reads the new state and may reuse that thread's sorted list.
                if (atomicReference.compareAndSet(state, updated)) {
                    break update;
                }
            } while (atomicReference.get() == state);
        }
        // Processors run in sorted order on the caller's thread.
        for (Processor processor : (List<Processor>) sorted) {
            processor.process(table);
        }
    }

    /**
     * Needs a ResultMap delegate that keeps the last down record for each pointer id between
     * calls. A pointer with no record uses its own uptime and position as the previous ones and is
     * treated as previously up.
     */
    public InternalPointerEvent applyAnimations(MultiHolder event, PositionCalculator positionCalculator) {
        ResultMap previousEntries = (ResultMap) this.delegate;
        List list = (List) event.pointers;
        ResultMap changes = new ResultMap(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            AnimationEntry entry = (AnimationEntry) list.get(i2);
            long id = entry.id;
            TimeRange previous = (TimeRange) previousEntries.get(id);
            long previousUptime = previous == null ? entry.uptime : previous.startTime;
            boolean previousDown = previous == null ? false : previous.isRepeating;
            // The stored screen position is converted to local coordinates before use.
            long previousPosition = previous == null ? entry.position : positionCalculator.screenToLocal(previous.endTime);
            long changeId = entry.id;
            PointerInputChange change = new PointerInputChange(changeId, entry.uptime, entry.position, entry.down, entry.pressure, previousUptime, previousPosition, previousDown, entry.type, entry.historical, entry.scrollDelta, entry.originalPosition);
            changes.put(change, changeId);
            // A record is stored only while the pointer is down, and releasing it removes the
            // record, so the next press starts fresh.
            if (entry.down) {
                previousEntries.put(new TimeRange(entry.uptime, entry.positionOnScreen, entry.down), id);
            } else {
                previousEntries.remove(id);
            }
        }
        return new InternalPointerEvent(changes, event);
    }

    /**
     * Needs a BitmapLoader delegate and passes the input, time and flag to its scheduler.
     */
    public ScopedResult loadBitmap(ScopeInput input, long time, boolean z) {
        input.getClass();
        BitmapLoader loader = (BitmapLoader) this.delegate;
        loader.getClass();
        return loader.scheduler.schedule(input, time, z);
    }

    public ArrayList collectComponents(int line) {
        ArrayList list = new ArrayList();
        ComponentHolder holder = (ComponentHolder) this.delegate;
        EditorHost host = EditorRegistry.currentHost();
        Callback observer = host != null ? host.getCallback() : null;
        EditorHost previous = EditorRegistry.makeCurrent(host);
        try {
            // A cached table is used when the holder has one. Otherwise the table is read from its
            // state while the host is current.
            ComponentTable table = !holder.hasCachedTable ? (ComponentTable) holder.tableState.getValue() : holder.cachedTable;
            if (table != null) {
                Cursor cursor = new Cursor();
                // One cursor starting at 1 is shared by every callback built for this line.
                cursor.position = 1;
                List entries = (List) table.spanProvider.itemsForLine(line);
                int size = entries.size();
                for (int i3 = 0; i3 < size; i3++) {
                    Pair pair = (Pair) entries.get(i3);
                    int iIntValue = ((Number) pair.first).intValue();
                    long constraints = ((ComponentKey) pair.second).value;
                    ComponentKind defaultKind = ComponentHolder.defaultKind;
                    PrefetchScheduler factory = holder.factory;
                    ComponentCallback callback = new ComponentCallback(null, cursor, entries, line, table);
                    // Adds one created item per (index, constraints) pair. A null table gives an
                    // empty list.
                    list.add(factory.create(iIntValue, constraints, false, callback));
                }
            }
            return list;
        } finally {
            // Restoring in finally brings the previous host back even if the state read or a
            // factory call throws.
            EditorRegistry.restoreCurrent(host, previous, observer);
        }
    }

    public LayoutRenderer(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.delegate = obj;
    }

    public LayoutRenderer(RequestQueue requestQueue) {
        this.kind = 2;
        requestQueue.getClass();
        this.delegate = requestQueue;
    }

    public LayoutRenderer(ImageKeyHolder imageKeyHolder, Semaphore semaphore) {
        this.kind = 27;
        this.delegate = semaphore;
    }

    public LayoutRenderer(Dispatcher dispatcher, Dispatcher dispatcher2, Selector selector, RenderStage stage, RenderStage stage2, int flags) {
        this.kind = 16;
        // Bit 16 of flags replaces the second stage with a StageFactory(11).
        RenderStage stage3 = (flags & 16) != 0 ? new StageFactory(11) : stage2;
        DefaultCallback callback = new DefaultCallback(15);
        DefaultHandler handler = new DefaultHandler(19);
        this.delegate = new BitmapLoader(dispatcher, dispatcher2, new DefaultCallback(16), new Wrapper(selector, 2), new StageWrapper(1, stage), new FallbackStageWrapper(1, stage3), new CallbackWrapper(callback, 3), new Wrapper(handler, 3));
    }

    public LayoutRenderer(int i2, Object obj) {
        this.kind = i2;
        this.delegate = obj;
    }

    public LayoutRenderer(ReaderBuffer buffer, int i2) {
        this.kind = 9;
        this.delegate = buffer;
    }

    /**
     * Kind 14 wraps a new zero-filled int array of the given length.
     */
    public LayoutRenderer(int i2) {
        this.kind = 14;
        this.delegate = CoroutineUtils.wrap(new int[i2]);
    }

    /**
     * Sorts commands by z and keeps only the first drawCommandBudget of them. A null context means
     * no limit. For example, a budget of 3 with 5 commands keeps the 3 lowest in sort order,
     * copied into a new list instead of a view.
     */
    public static java.util.List mapWarnings(java.util.List commands, DiagnosticContext context) {
        java.util.List sorted = DrawingBuilder.sortByZ(commands);
        int budget = context != null ? context.drawCommandBudget : Integer.MAX_VALUE;
        return sorted.size() > budget ? new java.util.ArrayList(sorted.subList(0, budget)) : sorted;
    }
}
