package unnamed;

/**
 * Both instances are created once during class initialization and are shared by every user.
 */
public abstract class Defaults {

    public static final CacheConfig cacheConfig;

    public static final NullSink nullSink;

    /** The default config of decoded bitmaps (full colour with alpha). */
    public static final android.graphics.Bitmap.Config settings = android.graphics.Bitmap.Config.ARGB_8888;

    static {
        ConfigSource source = new ConfigSource(22);

        cacheConfig = new CacheConfig(source);

        nullSink = new NullSink();
    }

    /** The image loader's logger: the app logger (crit). */
    public static final Logger logger = Logger.INSTANCE;

    /** Whether a request may be served at a size within a pixel of, or below, the one asked (Coil's allowInexactSize) (crit). */
    public static boolean allowsInexactSize(ImageRequest request) {
        return request.allowInexactSize;
    }


    /** The default scale: the identity (diag4; FieldSelector 9 reads it). */
    public static final ScaleSpec scale = ScaleSpec.IDENTITY;

    /** Empty flag table read when a spring animation is made (DownloadRecordStore kind 23); nothing is set in it. (s4g) */
    public static final int[] flags = new int[0];
}
