package unnamed;

import android.content.Context;

/**
 * The chat screen's lifecycle and update actions under their short name: the same actions as
 * {@link PushStartupTask} (0: the screen resumed, resync the session and its notifications;
 * 1: start the update download; 2: install the downloaded update).
 */
public final class b70 implements am1 {
    public final ChatViewModel vm;
    public final Context context;
    public final int kind;

    public b70(ChatViewModel vm, Context context, int kind) {
        this.vm = vm;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return new PushStartupTask(vm, context, kind).getCurrentContext();
    }
}
