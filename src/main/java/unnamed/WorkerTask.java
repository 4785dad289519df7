/*
 * A single Provider whose get runs one of thirty branches chosen by kind, each casting payload to
 * the type it needs. Most branches are small lookups, factories or close calls. Two are larger:
 * one decodes a bitmap with EXIF mirroring, rotation, sampling and density scaling, and one builds
 * a spatial index over drawing shapes clipped to the layout bounds. Another deletes the selection
 * or the code point before the cursor in a text buffer. kind must agree with payload's type, or
 * get throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.gz91.ai.core.database.AppDatabase_Impl;
import com.gz91.ai.core.database.dao.CsMsgDao_Impl;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class WorkerTask implements Provider {

    public final int kind;
    public final Object payload;

    public WorkerTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object get(){
        try {
        // Kinds 0 to 28 each have their own branch; any other value falls to the default branch,
        // which builds an input connection.
        switch(this.kind) {
            case 0: {
                Density density = (Density)this.payload;
                return ((wn) density).k0(125.0F);
            }
            case 1: {
                Resource resource = (Resource)this.payload;
                CharUtils.ensureClosed(resource);
                // Kinds 1, 4, 7, 11, 18 and 25 run only for their effect and all return Unit.
                return Unit.INSTANCE;
            }
            case 2: {
                ContentSource contentSource = (ContentSource)this.payload;
                return contentSource.getStatus();
            }
            case 3: {
                AppDatabase_Impl db = (AppDatabase_Impl)this.payload;
                // A new DAO bound to the given database is built on every call.
                return new CsMsgDao_Impl(db);
            }
            case 4: {
                ListHolder listHolder = (ListHolder)this.payload;
                ListState items = listHolder.list;
                // A list with zero or one item is left as it is; trim runs only from two items up.
                if (items.items.size() > 1) {
                    CollectionKt.trim(items);
                }

                return Unit.INSTANCE;
            }
            case 5: {
                Object[] objects = (Object[])this.payload;
                return new ArrayWrapper(objects);
            }
            case 6: {
                DecoderHolder stateHolder = (DecoderHolder)this.payload;
                return (Decoder)stateHolder.decoder.getValue();
            }
            case 7: {
                CellHolder valueHolder = (CellHolder)this.payload;
                StateCell stateCell = valueHolder.value;
                stateCell.updateValue(null, NullMarker.DEFAULT);
                return Unit.INSTANCE;
            }
            case 8: {
                Layout2 layoutResult = (Layout2)this.payload;
                // Kinds 8 and 10 hand back the payload itself.
                return layoutResult;
            }
            case 9: {
                ImageDecodeJob loader = (ImageDecodeJob)this.payload;
                // One Options object serves both decode passes. The bounds pass fills outWidth,
                // outHeight, outMimeType and outConfig, and the full decode reads those values
                // back.
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                DecodeParams params = loader.label;
                ImageSourceRef imageSource = loader.source;
                BufferSource sourceSource = imageSource.open();
                // errorHolder.error is checked after every pass over the source and rethrown if it
                // is set, so a source failure surfaces as that exception rather than as a null
                // bitmap.
                ErrorHolder errorHolder = new ErrorHolder(sourceSource);
                PeekableSource source = new PeekableSource(errorHolder);
                // First pass reads only the bounds and the mime type.
                boundsOptions.inJustDecodeBounds = true;
                // The bounds pass and the EXIF pass each read through their own peek of source;
                // only the final decode reads source itself.
                PeekableSource boundsSource = source.peek();
                BitmapFactory.decodeStream(new SourceStream(boundsSource), null, boundsOptions);
                Exception sourceException = errorHolder.error;
                if (sourceException != null) {
                    throw sourceException;
                }
                boundsOptions.inJustDecodeBounds = false;
                Paint paint = PaintCache.paint;
                String mime = boundsOptions.outMimeType;
                ImageMode mode = loader.scope;
                Set supportedTypes = MimeTypes.SUPPORTED;
                Decision decision;
                // Mode ordinal 0 never reads EXIF, ordinal 1 reads it only for MIME types in
                // SUPPORTED, and ordinal 2 always reads it; any other ordinal fails.
                switch(mode.ordinal()) {
                    case 0:
                        decision = Decision.DEFAULT;
                        break;
                    case 1:
                        if (mime == null || !MimeTypes.SUPPORTED.contains(mime)) {
                            decision = Decision.DEFAULT;
                            break;
                        }
                        // Supported types fall through to read the EXIF data.
                    case 2:
                        boolean debug = ExifReader.DEBUG;
                        PeekableSource exifSource = source.peek();
                        SourceStream exifStream = new SourceStream(exifSource);
                        Wrapper wrapper = new Wrapper(exifStream, 1);
                        ExifReader reader = new ExifReader(wrapper);
                        int orientation = reader.getOrientation();
                        // In the EXIF standard, orientations 2, 4, 5 and 7 are the mirrored ones.
                        // The rotation angle is read separately.
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int degrees = reader.rotation();
                        decision = new Decision(flipped, degrees);
                        break;
                    default:
                        Assertions.fail();
                        return null;
                }

                boolean mirror = decision.mirror;
                int rotation = decision.rotation;
                Exception exifException = errorHolder.error;
                if (exifException != null) {
                    throw exifException;
                }
                boundsOptions.inMutable = false;
                ColorSpace colorSpace = params.colorSpace;
                Context context = params.context;
                TargetSize size = params.size;
                if (colorSpace != null) {
                    boundsOptions.inPreferredColorSpace = colorSpace;
                }

                boundsOptions.inPremultiplied = params.premultiplied;
                Bitmap.Config config = params.config;
                // A later step creates a bitmap with the decoded config and draws into it, which a
                // HARDWARE bitmap does not allow. So when mirroring or rotating, a missing or
                // HARDWARE config becomes ARGB_8888.
                if ((mirror || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888;
                }

                // JPEG has no alpha channel, so when allowRgb565 is set, a JPEG that would decode
                // as ARGB_8888 uses RGB_565 instead.
                if (params.allowRgb565 && config == Bitmap.Config.ARGB_8888
                        && CoroutineUtils.areEqual(boundsOptions.outMimeType, "image/jpeg")) {
                    config = Bitmap.Config.RGB_565;
                }

                Bitmap.Config outConfig = boundsOptions.outConfig;
                // A source whose own config is RGBA_F16 keeps that config unless HARDWARE was
                // chosen.
                boundsOptions.inPreferredConfig = outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE
                        ? Bitmap.Config.RGBA_F16 : config;
                SourceMetadata metadata = imageSource.fetch();
                // A resource image at ORIGINAL size is not sampled. The platform scales it from
                // the resource's density to the screen's densityDpi.
                if (metadata instanceof ResourceSource && CoroutineUtils.areEqual(size, TargetSize.ORIGINAL)) {
                    boundsOptions.inSampleSize = 1;
                    boundsOptions.inScaled = true;
                    boundsOptions.inDensity = ((ResourceSource)metadata).density;
                    boundsOptions.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                } else {
                    int width = boundsOptions.outWidth;
                    if (width > 0) {
                        int height = boundsOptions.outHeight;
                        if (height > 0) {
                            // At 90 or 270 degrees, width and height swap in the final image, so
                            // the target is matched against the swapped dimensions.
                            int sourceWidth = rotation != 90 && rotation != 270 ? width : height;
                            int sourceHeight = rotation != 90 && rotation != 270 ? height : width;
                            ImageScale scale = params.scale;
                            int toWidth;
                            if (CoroutineUtils.areEqual(size, TargetSize.ORIGINAL)) {
                                toWidth = sourceWidth;
                            } else {
                                toWidth = SizeUtil.computeSize(size.width, scale);
                            }

                            int toHeight;
                            if (CoroutineUtils.areEqual(size, TargetSize.ORIGINAL)) {
                                toHeight = sourceHeight;
                            } else {
                                toHeight = SizeUtil.computeSize(size.height, scale);
                            }

                            // highestOneBit rounds each ratio down to a power of two. For example,
                            // 4000/1000 gives 4, 3000/1000 = 3 gives 2, and a target larger than
                            // the source gives 0.
                            int widthScale = Integer.highestOneBit(sourceWidth / toWidth);
                            int heightScale = Integer.highestOneBit(sourceHeight / toHeight);
                            int scaleDown;
                            // Ordinal 0 takes the smaller factor, so neither side is sampled below
                            // its target. Ordinal 1 takes the larger factor, so one side may end
                            // up below its target.
                            switch(scale.ordinal()) {
                                case 0:
                                    scaleDown = Math.min(widthScale, heightScale);
                                    break;
                                case 1:
                                    scaleDown = Math.max(widthScale, heightScale);
                                    break;
                                default:
                                    Assertions.fail();
                                    return null;
                            }

                            // A factor of 0, from a target larger than the source, is raised to 1,
                            // the smallest valid inSampleSize.
                            if (scaleDown < 1) {
                                scaleDown = 1;
                            }

                            boundsOptions.inSampleSize = scaleDown;
                            double multiplier = (double)scaleDown;
                            // These are the ratios still needed after sampling. For example, a
                            // source 3000 wide, scaleDown 2 and a target of 1000 give 1000 / 1500
                            // ≈ 0.667.
                            double widthPercent = (double)toWidth / ((double)sourceWidth / multiplier);
                            double heightPercent = (double)toHeight / ((double)sourceHeight / multiplier);
                            double percent;
                            switch(scale.ordinal()) {
                                case 0:
                                    // Ordinal 0 takes the larger ratio so both sides reach their
                                    // target; ordinal 1 takes the smaller ratio so both sides stay
                                    // within it.
                                    percent = Math.max(widthPercent, heightPercent);
                                    break;
                                case 1:
                                    percent = Math.min(widthPercent, heightPercent);
                                    break;
                                default:
                                    Assertions.fail();
                                    return null;
                            }

                            // With allowInexactSize, the image is never enlarged past its sampled
                            // size.
                            if (params.allowInexactSize && percent > 1.0) {
                                percent = 1.0;
                            }

                            boolean exactScale = percent == 1.0;
                            boundsOptions.inScaled = !exactScale;
                            if (!exactScale) {
                                // The ratio is expressed as inTargetDensity / inDensity, with
                                // Integer.MAX_VALUE on one side. For example, 0.5 gives inDensity
                                // MAX_VALUE and inTargetDensity about MAX_VALUE / 2, while 2.0
                                // gives inDensity about MAX_VALUE / 2.
                                if (percent > 1.0) {
                                    boundsOptions.inDensity = Geometry.toInt(Integer.MAX_VALUE / percent);
                                    boundsOptions.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    boundsOptions.inDensity = Integer.MAX_VALUE;
                                    boundsOptions.inTargetDensity = Geometry.toInt(Integer.MAX_VALUE * percent);
                                }
                            }
                        } else {
                            // A non-positive height here, or width below, from the bounds pass
                            // means no sampling and no scaling.
                            boundsOptions.inSampleSize = 1;
                            boundsOptions.inScaled = false;
                        }
                    } else {
                        boundsOptions.inSampleSize = 1;
                        boundsOptions.inScaled = false;
                    }
                }

                Bitmap decodedBitmap;
                // If decodeStream throws, source is passed to CloseUtil.closeSuppressed with the
                // error before it is rethrown. On success, source is closed right after.
                try {
                    decodedBitmap = BitmapFactory.decodeStream(new SourceStream(source), null, boundsOptions);
                } catch (Throwable e) {
                    CloseUtil.closeSuppressed(source, e);
                    throw e;
                }
                source.close();

                Exception decodeException = errorHolder.error;
                if (decodeException != null) {
                    throw decodeException;
                }

                if (decodedBitmap != null) {
                    decodedBitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (mirror || rotation > 0) {
                        // The image is mirrored first, then rotated, both about its center. The
                        // mapped rectangle is then shifted back to the origin so the result lands
                        // inside the new bitmap.
                        Matrix matrix = new Matrix();
                        float centerX = (float)decodedBitmap.getWidth() / 2.0F;
                        float centerY = (float)decodedBitmap.getHeight() / 2.0F;
                        if (mirror) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }

                        if (rotation > 0) {
                            matrix.postRotate((float)rotation, centerX, centerY);
                        }

                        float width = (float)decodedBitmap.getWidth();
                        float height = (float)decodedBitmap.getHeight();
                        RectF rectF = new RectF(0.0F, 0.0F, width, height);
                        matrix.mapRect(rectF);
                        float left = rectF.left;
                        if (left != 0.0F || rectF.top != 0.0F) {
                            matrix.postTranslate(-left, -rectF.top);
                        }

                        Bitmap outputBitmap;
                        // For 90 and 270 degrees the output swaps width and height; a bitmap with
                        // a null config is copied as ARGB_8888.
                        if (rotation != 90 && rotation != 270) {
                            int outWidth = decodedBitmap.getWidth();
                            int outHeight = decodedBitmap.getHeight();
                            Bitmap.Config bitmapConfig = decodedBitmap.getConfig();
                            outputBitmap = Bitmap.createBitmap(outWidth, outHeight,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            int outWidth = decodedBitmap.getHeight();
                            int outHeight = decodedBitmap.getWidth();
                            Bitmap.Config bitmapConfig = decodedBitmap.getConfig();
                            outputBitmap = Bitmap.createBitmap(outWidth, outHeight,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }

                        new Canvas(outputBitmap).drawBitmap(decodedBitmap, matrix, PaintCache.paint);
                        // The decoded bitmap is recycled once it has been drawn, and the
                        // transformed copy takes its place.
                        decodedBitmap.recycle();
                        decodedBitmap = outputBitmap;
                    }

                    Resources resources = context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, decodedBitmap);
                    // sampled is true whenever the result is smaller or larger than the source's
                    // full resolution, through sampling or density scaling.
                    boolean sampled = boundsOptions.inSampleSize > 1 || boundsOptions.inScaled;
                    return new DrawableResult(drawable, sampled);
                }

                // A null bitmap with no recorded source error is only logged, and the branch
                // returns null instead of throwing.
                Logger3.warn("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                return null;
            }
            case 10: {
                BoundsRect boundsState = (BoundsRect)this.payload;
                return boundsState;
            }
            case 11: {
                EditorStateHolder editorStateHolder = (EditorStateHolder)this.payload;
                // release(false) sits in finally, so it runs after begin even if an edit throws;
                // commit runs only when the edits complete.
                TextEditBuffer editorState = editorStateHolder.begin();
                try {
                    long selection = editorState.selection;
                    // selection packs start into the high 32 bits and end into the low 32 bits.
                    int start = (int)(selection >> 32);
                    int end = (int)(selection & 0xffffffffL);
                    // A non-empty selection is deleted and the cursor collapses to its start.
                    // Otherwise one code point before the cursor is removed, so a surrogate pair
                    // goes as a unit. With the cursor at 0 and no selection, only the commit
                    // happens.
                    if (start != end) {
                        editorState.replace(start, end, "");
                        long cursor = TextRangeUtils.packRange(start, start);
                        editorState.setSelection(cursor);
                    } else if (start > 0) {
                        int previous = Character.offsetByCodePoints(editorState.text.toString(), start, -1);
                        editorState.replace(previous, start, "");
                        long cursor2 = TextRangeUtils.packRange(previous, previous);
                        editorState.setSelection(cursor2);
                    }

                    editorStateHolder.commit(editorState);
                } finally {
                    editorStateHolder.release(false);
                }

                return Unit.INSTANCE;
            }
            case 12: {
                Iterable iterable = (Iterable)this.payload;
                // A fresh iterator is returned on each call.
                return iterable.iterator();
            }
            case 13: {
                CleanupHolder holder = (CleanupHolder)this.payload;
                Provider cleanup = holder.cleanup;
                if (cleanup != null) {
                    // The cleanup runs only if it is set, and true is returned in both cases.
                    cleanup.get();
                }

                return Boolean.TRUE;
            }
            case 14: {
                StoreLifecycle connector = (StoreLifecycle)this.payload;
                // SQLite treats the name ":memory:" as an in-memory database rather than a file.
                return connector.openDriver(":memory:");
            }
            case 15: {
                ValueSupplier supplier = (ValueSupplier)this.payload;
                return supplier.get();
            }
            case 16: {
                ScrollTarget scrollTarget = (ScrollTarget)this.payload;
                return new ScrollerPosition(scrollTarget, 0.0F);
            }
            case 17: {
                ValueSource valueSource = (ValueSource)this.payload;
                return valueSource.get();
            }
            case 18: {
                ResourceHolder resourceHolder = (ResourceHolder)this.payload;
                resourceHolder.close();
                return Unit.INSTANCE;
            }
            case 19: {
                NodeOwner worker = (NodeOwner)this.payload;
                StateSnapshot job = worker.node;
                // Returns 0 when there is no node or the node has no state.
                float value = 0.0F;
                if (job != null) {
                    StateValue state = job.getState();
                    if (state != null) {
                        value = state.value();
                    }
                }

                return value;
            }
            case 20: {
                ScopeInput scopeInput = (ScopeInput)this.payload;
                List shapes = scopeInput.items;
                LayoutResult input = scopeInput.layout;
                Bounds bounds = input != null ? input.bounds : null;
                // With no shapes, no layout, or bounds without positive width and height, no index
                // is built and every shape is treated as outside.
                if (!shapes.isEmpty() && bounds != null) {
                    Size3 boundsSize = bounds.size;
                    if (!(boundsSize.width <= 0.0F) && !(boundsSize.height <= 0.0F)) {
                        Bounds inflated = Geometry.inflate(bounds, 1.0F, 1.0F);
                        SpatialIndex quadTree = new SpatialIndex(inflated);
                        ArrayList outsideIndices = new ArrayList<>();
                        Iterator iterator = shapes.iterator();
                        // index counts every element, including the ones left out of the tree, so
                        // stored numbers are positions in shapes.
                        int index = 0;
                        while (iterator.hasNext()) {
                            int nextIndex = index + 1;
                            Object element = (Object)iterator.next();
                            Bounds elementBounds;
                            // Lines and arrows have their bounds inflated by their stroke width.
                            // Arrows and circles take their bounds from their path points, and an
                            // arrow whose path has no bounds is treated as outside.
                            if (element instanceof FillRectCommand) {
                                elementBounds = ((FillRectCommand)element).rect;
                            } else if (element instanceof LineElement) {
                                LineElement lineElement = (LineElement)element;
                                float lineWidth = lineElement.width.value;
                                elementBounds = Geometry.inflate(lineElement.bounds, lineWidth, lineWidth);
                            } else if (element instanceof CircleShape) {
                                elementBounds = Geometry.boundsOf(((CircleShape)element).path.points);
                            } else if (element instanceof ArrowPathShape) {
                                ArrowPathShape arrowElement = (ArrowPathShape)element;
                                Bounds pathBounds = Geometry.boundsOf(arrowElement.path.points);
                                if (pathBounds != null) {
                                    float arrowWidth = arrowElement.width.value;
                                    elementBounds = Geometry.inflate(pathBounds, arrowWidth, arrowWidth);
                                } else {
                                    elementBounds = null;
                                }
                            } else if (element instanceof TextShape) {
                                elementBounds = ((TextShape)element).bounds;
                            } else if (element instanceof BoxElement) {
                                BoxElement box = (BoxElement)element;
                                Point2 start = box.start;
                                Point2 end = box.end;
                                float minX = Math.min(start.x, end.x);
                                float minY = Math.min(start.y, end.y);
                                float maxX = Math.max(start.x, end.x);
                                float maxY = Math.max(start.y, end.y);
                                float spanX = maxX - minX;
                                float spanY = maxY - minY;
                                new Size3(spanX, spanY);
                                // Box bounds are padded by 12 on every side.
                                float left = minX - 12.0F;
                                float top = minY - 12.0F;
                                Point2 topLeft = new Point2(left, top);
                                // Width works out to spanX + 24 and height to spanY + 24. For
                                // example, a box from (10,20) to (50,80) gives left -2, top 8 and
                                // size 64 × 84.
                                Size3 paddedSize = new Size3(minX + spanX + 12.0F - left, minY + spanY + 12.0F - top);
                                elementBounds = new Bounds(topLeft, paddedSize);
                            } else if (element instanceof ImageShape) {
                                elementBounds = ((ImageShape)element).bounds;
                            } else if (element instanceof LabelShape) {
                                elementBounds = ((LabelShape)element).bounds;
                            } else {
                                // A group yields no bounds and so counts as outside; any type not
                                // listed here fails.
                                if (!(element instanceof GroupShape)) {
                                    Assertions.fail();
                                    return null;
                                }

                                elementBounds = null;
                            }

                            if (elementBounds != null) {
                                Point2 elementPos = elementBounds.origin;
                                Size3 elementSize = elementBounds.size;
                                // Shapes with an empty size, or that do not overlap the layout
                                // bounds, are recorded in outsideIndices rather than inserted.
                                if (!(elementSize.width <= 0.0F) && !(elementSize.height <= 0.0F)) {
                                    float eMinX = elementPos.x;
                                    float eMinY = elementPos.y;
                                    float iMaxX = bounds.right();
                                    Point2 boundsOrigin = bounds.origin;
                                    // The comparisons are strict, so a shape that only touches the
                                    // layout edge counts as outside.
                                    if (eMinX < iMaxX && elementBounds.right() > boundsOrigin.x
                                            && eMinY < bounds.bottom() && elementBounds.bottom() > boundsOrigin.y) {
                                        Integer item = index;
                                        Bounds qBounds = (Bounds)quadTree.primary;
                                        Point2 qMin = qBounds.origin;
                                        // Before inserting, the shape is checked against the
                                        // tree's own bounds; a shape that does not overlap them
                                        // fails with both rectangles in the message.
                                        if (!(qMin.x < elementBounds.right()) || !(qBounds.right() > elementPos.x)
                                                || !(qMin.y < elementBounds.bottom()) || !(qBounds.bottom() > eMinY)) {
                                            Assertions2.failWith("rect ", elementBounds, " lies outside quadtree bounds ", qBounds);
                                            return null;
                                        }

                                        ((QuadTree)quadTree.secondary).insert(elementBounds, item);
                                    } else {
                                        outsideIndices.add(Integer.valueOf(index));
                                    }
                                } else {
                                    outsideIndices.add(Integer.valueOf(index));
                                }
                            } else {
                                outsideIndices.add(Integer.valueOf(index));
                            }

                            index = nextIndex;
                        }

                        // The result keeps the original list, the tree, and the positions that
                        // were not inserted.
                        return new QueryResult(shapes, quadTree, outsideIndices);
                    }
                }

                // Fallback result with no tree, listing every position from 0 to size - 1.
                List allIndices = CollectionKt.toList(CollectionUtils.indices((Collection)shapes));
                return new QueryResult(shapes, null, allIndices);
            }
            case 21: {
                p31 drawer = (p31)this.payload;
                return new DrawableCallbackWrapper(1, drawer);
            }
            case 22: {
                e41 state = (e41)this.payload;
                Density density = (Density)state.c.getValue();
                // If the density has not been set, the branch fails with the message below instead
                // of returning a value.
                if (density != null) {
                    return ((wn) density).k0(400.0F);
                }

                Assertions2.fail(state, "The density on DrawerState (", ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                return null;
            }
            case 23: {
                DbConfig config = (DbConfig)this.payload;
                Context context = config.context;
                String name = config.name;
                OpenConfig openConfig = new OpenConfig(28, false);
                openConfig.value = null;
                DbCallback callback = config.callback;
                SQLiteOpenHelper openHelper = new OpenHelper(context, name, openConfig, callback);
                openHelper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return openHelper;
            }
            case 24: {
                LayoutStateHolder holder = (LayoutStateHolder)this.payload;
                Layout3 layoutData = (Layout3)holder.layout.getValue();
                // The four layout fields are copied into a new block, or null is returned when the
                // holder has no layout.
                if (layoutData != null) {
                    List outputShapes = layoutData.items;
                    List labels = layoutData.labels;
                    float totalWidth = layoutData.width;
                    float totalHeight = layoutData.height;
                    return new LaidOutBlock(outputShapes, labels, totalWidth, totalHeight);
                }
                return null;
            }
            case 25: {
                Http2Session connection = (Http2Session)this.payload;
                try {
                    // If writing the ping fails, the whole connection is closed with
                    // PROTOCOL_ERROR as both error codes and the exception attached.
                    connection.writer.sendPing(2, 0, false);
                } catch (IOException exception) {
                    ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                    connection.close(code, code, exception);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                return FlagUtils.toFlags(((CoroutineHandle)this.payload).getFlags());
            }
            case 27: {
                ViewHolder2 connector = (ViewHolder2)this.payload;
                // Looks up the InputMethodManager from the view's context by its "input_method"
                // service name.
                Object systemService = ((View) connector.view).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService;
            }
            case 28: {
                FlushTrigger holder = (FlushTrigger)this.payload;
                return !holder.info.isOpen() || holder.info.isClosed();
            }
            default: {
                View view = ((ViewHolder2)this.payload).view;
                // The false argument creates the connection without full editor support.
                return new BaseInputConnection(view, false);
            }
        }
        } catch (Throwable throwable) {
            // Any exception from any branch, checked ones such as IOException included, leaves get
            // unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
