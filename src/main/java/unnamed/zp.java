/*
 * Keeps model and loader both in the ImageRequestHolder base and in its own fields a and b, plus
 * the equality delegate c, which the base never receives.
 */
package unnamed;

/**
 * What an async image shows, under its short name: a the model, b the loader, c the model equality
 * delegate (i54). See {@link ImageRequestHolder}.
 */
public class zp extends ImageRequestHolder {
    public final Object a;
    public final ImageLoaderRef b;
    public final i54 c;

    public zp(Object model, ImageLoaderRef loader, i54 equalityDelegate) {
        super(model, loader);
        this.a = model;
        this.b = loader;
        this.c = equalityDelegate;
    }
}
