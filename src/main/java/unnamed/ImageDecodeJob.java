/*
 * Holds the decoder's inputs. decode returns whatever get returns, so the work itself happens
 * inside a WorkerTask of kind 9 that is given this job.
 */
package unnamed;

/**
 * Decodes an image with BitmapFactory (Coil's BitmapFactoryDecoder): source is what to decode,
 * label the decode options, scope when to read EXIF orientation. decode runs WorkerTask kind 9.
 */
public final class ImageDecodeJob implements Decoder {
    public final ImageSourceRef source;
    public final DecodeParams label;
    public final ImageMode scope;

    public ImageDecodeJob(ImageSourceRef source, DecodeParams label, ImageMode scope) {
        this.source = source;
        this.label = label;
        this.scope = scope;
    }

    @Override
    public Object decode(kotlin.coroutines.Continuation continuation) {
        return new WorkerTask(9, this).get();
    }
}
