/*
 * Creates and releases drawing layers for one host view and picks a layer implementation by
 * platform level. Memory-trim callbacks are registered on the application context at once if the
 * view is already attached, and the attached flag keeps that to one registration; an attach
 * listener handles later attach changes. Layer creation and release both hold lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.gz91.ai.R;

public final class RecomposerHolder implements LayerFactory {
    /**
     * Being static, a single failure of the reflective path turns it off for every holder in the
     * process.
     */
    public static boolean useCompatPath = true;
    public final TrimCallbacks callbacks;
    public boolean attached;
    public final Object lock;
    public final HostView view;
    public ObjectPool defaultRecycler;
    public LayerContainer composeView;

    public RecomposerHolder(final HostView view) {
        this.view = view;
        this.lock = new Object();
        this.callbacks = new TrimCallbacks(this);
        if (view.isAttachedToWindow()) {
            Context appContext = view.getContext();
            if (!attached) {
                appContext.getApplicationContext().registerComponentCallbacks(callbacks);
                attached = true;
            }
        }
        view.addOnAttachStateChangeListener(new AttachListener(0, this));
    }

    @Override // unnamed.LayerFactory
    public final void release(Layer composition) {
        synchronized (lock) {
            // The released flag makes release idempotent: a second call leaves the layer
            // untouched.
            if (!composition.released) {
                composition.released = true;
                composition.discard();
            }
        }
    }

    @Override // unnamed.LayerFactory
    public final ObjectPool getRecycler() {
        ObjectPool recycler = defaultRecycler;
        if (recycler == null) {
            // The pool is built on first request and reused afterwards; this step does not take
            // lock.
            recycler = new ObjectPool(5, false);
            defaultRecycler = recycler;
        }
        return recycler;
    }

    @Override // unnamed.LayerFactory
    public final Layer createComposition() {
        Layer layer;
        synchronized (lock) {
            HostView androidView = view;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                ViewApi29.prepare(androidView);
            }
            LayerImpl tempValue;
            if (sdk >= 29) {
                tempValue = new ModernLayerImpl();
            } else if (useCompatPath) {
                try {
                    tempValue = new ReflectiveLayerImpl(view, new CanvasHolder(), new DrawParams());
                } catch (Throwable throwable) {
                    useCompatPath = false;
                    tempValue = new ViewLayerImpl(createHostLayer(view));
                }
            } else {
                tempValue = new ViewLayerImpl(createHostLayer(view));
            }
            layer = new Layer(tempValue);
        }
        return layer;
    }

    public final LayerParent createHostLayer(HostView parent) {
        LayerContainer hostLayer = composeView;
        if (hostLayer == null) {
            // Created once, appended as the host's last child (index -1), with child and padding
            // clipping turned off and a tag that hides it in the layout inspector; later calls
            // return the same container.
            LayerContainer layer = new LayerContainer(parent.getContext());
            layer.setClipChildren(false);
            layer.setClipToPadding(false);
            layer.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            parent.addView(layer, -1);
            composeView = layer;
            return layer;
        }
        return hostLayer;
    }
}
