/*
 * Runs one image load per painter through the composition lifecycle. Being remembered calls start,
 * which sets Loading at once and submits the decode to a shared daemon pool. The pool thread asks
 * the loader for a bitmap bounded by the request's size resolver and posts Success or Error back
 * to the main looper. Every change goes through update, so transform and onState see each state in
 * order, and being forgotten or abandoned cancels the job.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.compose.runtime.RememberObserver;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import kotlin.jvm.functions.Function1;

/**
 * The painter of an async image (an image loader's AsyncImagePainter): once remembered it loads its
 * request on a background thread through its loader; its state ({@link #getState()}, a snapshot
 * state, so readers recompose) goes Empty, Loading, then Success with the decoded image or Error.
 * It paints the image into its size (recorded by the canvas, no pixels). The state passes through
 * transform before it is kept, and onState hears every new state.
 */
public class ImageStateHolder extends PainterCore implements xp, RememberObserver {
    /** Threads that decode images. */
    static final ExecutorService DECODERS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Daemon threads never hold the JVM open; the cached pool reuses idle threads across
            // painters.
            Thread t = new Thread(r, "image-loader");
            t.setDaemon(true);
            return t;
        }
    });
    /**
     * Results are posted here, so state writes and onState callbacks happen on the main thread.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** One state of the painter: kind, the image once loaded, the failure when it failed. */
    public static final class State {
        public static final int EMPTY = 0, LOADING = 1, SUCCESS = 2, ERROR = 3;
        /**
         * The shared state a painter holds before start has run.
         */
        public static final State Empty = new State(EMPTY, null, null);

        public final int kind;
        public final ImageBitmap image;
        public final Throwable error;

        public State(int kind, ImageBitmap image, Throwable error) {
            this.kind = kind;
            this.image = image;
            this.error = error;
        }

        @Override
        public String toString() {
            switch (kind) {
                case LOADING: return "Loading";
                case SUCCESS: return "Success(" + image + ")";
                case ERROR: return "Error(" + error + ")";
                default: return "Empty";
            }
        }
    }

    public final AsyncPainter request;
    public final ImageLoaderRef loader;
    public final Function1 transform;
    public final Function1 onState;
    public final Object contentScale;
    private final SnapshotMutableState state = ComposeRuntime.mutableStateOf(State.Empty);
    /**
     * Set once by start and never cleared, so later start calls, even after a cancel, return at
     * once.
     */
    private Future<?> job;

    public ImageStateHolder(AsyncPainter request, ImageLoaderRef loader, Function1 transform, Function1 onState, Object contentScale) {
        this.request = request;
        this.loader = loader;
        this.transform = transform;
        this.onState = onState;
        this.contentScale = contentScale;
    }

    /** The current state (observed). */
    public State getState() {
        return (State) state.getValue();
    }

    void update(State next) {
        // The transformed state is both stored and reported, so onState sees exactly what readers
        // of getState see.
        State shown = transform != null ? (State) transform.invoke(next) : next;
        state.setValue(shown);
        if (onState != null) {
            onState.invoke(shown);
        }
    }

    /** Starts loading (once); the result arrives on the main thread. */
    public synchronized void start() {
        // Synchronized with onForgotten, so a cancel can't run between this check and the job
        // being assigned.
        if (job != null) {
            return;
        }
        update(new State(State.LOADING, null, null));
        job = DECODERS.submit(new Runnable() {
            @Override
            public void run() {
                State result;
                try {
                    // A missing resolver, or one answering -1, gives width and height 0, which
                    // load treats as no bound.
                    long size = request.sizeResolver != null ? request.sizeResolver.size() : -1L;
                    int width = size == -1L ? 0 : IntSizes.width(size);
                    int height = size == -1L ? 0 : IntSizes.height(size);
                    result = new State(State.SUCCESS, new ImageBitmap(loader.load(request.data, width, height)), null);
                } catch (Exception | OutOfMemoryError e) {
                    result = new State(State.ERROR, null, e);
                }
                State finished = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        update(finished);
                    }
                });
            }
        });
    }

    @Override
    public void onRemembered() {
        start();
    }

    @Override
    public synchronized void onForgotten() {
        if (job != null) {
            // cancel(true) interrupts the decode if it is still running; a finished job is left as
            // it is.
            job.cancel(true);
        }
    }

    @Override
    public void onAbandoned() {
        // Compose calls this when the painter was never remembered; the same cancel applies.
        onForgotten();
    }

    @Override
    public long intrinsicSize() {
        State current = getState();
        if (current.kind == State.SUCCESS) {
            return SizeValues.pack(current.image.getWidth(), current.image.getHeight());
        }
        // Until Success the size is Unspecified, so a painter that is still loading or has failed
        // gives layout no intrinsic size.
        return SizeValues.Unspecified;
    }

    @Override
    protected void onDraw(DrawScope scope) {
        State current = getState();
        // Nothing is drawn while the state is Empty, Loading or Error.
        if (current.kind != State.SUCCESS) {
            return;
        }
        ImageBitmap image = current.image;
        long size = scope.getSize();
        // The whole image, from offset 0 at its own size, is scaled into the draw area rounded to
        // whole pixels; 1.0F is full alpha.
        scope.drawImageRect(image, 0L, IntSizes.pack(image.getWidth(), image.getHeight()),
                IntSizes.pack(Math.round(SizeValues.width(size)), Math.round(SizeValues.height(size))), 1.0F, null, 1);
    }
}
