package unnamed;

import android.content.Context;
import android.graphics.BitmapRegionDecoder;

import kotlin.jvm.functions.Function1;

/**
 * An image source for region decoding: invoke(context) opens a new BitmapRegionDecoder of the
 * image (blocking; call it off the main thread).
 */
public interface ScanRepository extends Function1<Context, BitmapRegionDecoder> {
}
